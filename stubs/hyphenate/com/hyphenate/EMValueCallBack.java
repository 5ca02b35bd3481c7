// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);
    void onError(int error, String errorMsg);
}
