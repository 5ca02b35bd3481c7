// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMMessageBody {
    private String fileName, localUrl, remoteUrl;
    private long fileSize;

    public EMNormalFileMessageBody(File file) { this(file.getName(), file.length(), file.getPath(), null); }

    EMNormalFileMessageBody(String fileName, long fileSize, String localUrl, String remoteUrl) {
        this.fileName = fileName; this.fileSize = fileSize; this.localUrl = localUrl; this.remoteUrl = remoteUrl;
    }

    public String getFileName() { return fileName; }
    public long getFileSize() { return fileSize; }
    public String getLocalUrl() { return localUrl; }
    public void setLocalUrl(String localUrl) { this.localUrl = localUrl; }
    public String getRemoteUrl() { return remoteUrl; }
    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }
}
