// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

public class EMStreamParam {
    boolean audioOff, videoOff;

    public void setAudioOff(boolean audioOff) { this.audioOff = audioOff; }

    public void setVideoOff(boolean videoOff) { this.videoOff = videoOff; }
}
