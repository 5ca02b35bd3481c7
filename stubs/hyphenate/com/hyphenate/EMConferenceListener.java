// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate;

import com.hyphenate.chat.EMConferenceStream;

public interface EMConferenceListener {
    default void onMemberJoined(String username) {}
    default void onMemberExited(String username) {}
    default void onStreamAdded(EMConferenceStream stream) {}
    default void onStreamRemoved(EMConferenceStream stream) {}
}
