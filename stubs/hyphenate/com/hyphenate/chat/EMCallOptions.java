// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

public class EMCallOptions {
    private volatile String externalVideoSource;

    public void setExternalVideoSource(String url) { externalVideoSource = url; }

    public String getExternalVideoSource() { return externalVideoSource; }
}
