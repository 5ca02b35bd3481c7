// Stand-in for the QQ sign-in SDK's entry class (com.tencent.tauth.Tencent, not served): QQ is not installed
// unless a test installs a QQ user, whose login then answers at once.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public class Tencent {
    private static String installedOpenId;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Test-only: a QQ app signed in as this user is on the device (null: none). */
    public static void installUser(String openId) {
        installedOpenId = openId;
    }

    public boolean isQQInstalled(Context context) {
        return installedOpenId != null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String token = UUID.nameUUIDFromBytes((appId + ":" + installedOpenId + ":" + scope).getBytes(StandardCharsets.UTF_8)).toString();
        listener.onComplete(new JSONObject(Map.of("openid", installedOpenId, "access_token", token, "expires_in", 7776000)));
        return 0;
    }
}
