// Stand-in for the QQ sign-in SDK's (not served) answer to a login (see Tencent.java).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
