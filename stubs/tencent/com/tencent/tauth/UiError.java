// Stand-in for the QQ sign-in SDK's (not served) error of a login (see Tencent.java).
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
