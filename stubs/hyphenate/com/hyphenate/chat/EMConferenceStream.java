// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

public class EMConferenceStream {
    /**
     * The stream name and both off flags have no getters here, unlike the SDK's stream class,
     * which exposes them.
     */
    private final String streamId, username, streamName;
    private volatile boolean audioOff, videoOff;

    public EMConferenceStream(String streamId, String username, String streamName, boolean audioOff, boolean videoOff) {
        this.streamId = streamId; this.username = username; this.streamName = streamName;
        this.audioOff = audioOff; this.videoOff = videoOff;
    }

    public String getStreamId() { return streamId; }
    public String getUsername() { return username; }

    void setAudioOff(boolean off) { audioOff = off; }
}
