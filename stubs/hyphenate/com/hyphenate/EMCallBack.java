// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();
    void onError(int code, String error);
    default void onProgress(int progress, String status) {}
}
