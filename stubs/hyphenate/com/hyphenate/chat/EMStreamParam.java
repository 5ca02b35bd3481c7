// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

public class EMStreamParam {
    boolean audioOff, videoOff;

    public void setVideoOff(boolean videoOff) { this.videoOff = videoOff; }
}
