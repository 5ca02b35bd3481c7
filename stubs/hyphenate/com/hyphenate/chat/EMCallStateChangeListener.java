// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState { CONNECTING, CONNECTED, ACCEPTED, DISCONNECTED, NETWORK_UNSTABLE, NETWORK_NORMAL, VOICE_PAUSE, VOICE_RESUME, VIDEO_PAUSE, VIDEO_RESUME }

    enum CallError { ERROR_NONE, ERROR_TRANSPORT, ERROR_UNAVAILABLE, REJECTED, ERROR_NORESPONSE, ERROR_BUSY, ERROR_VERSION_NOT_SAME, ERROR_SERVICE_ARREARAGES, ERROR_SERVICE_FORBIDDEN }

    void onCallStateChanged(CallState state, CallError error);
}
