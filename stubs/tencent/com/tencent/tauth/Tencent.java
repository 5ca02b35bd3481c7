// Stand-in for the QQ sign-in SDK's entry class (com.tencent.tauth.Tencent, not served): here QQ is never installed.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    private Tencent() {}

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }
}
