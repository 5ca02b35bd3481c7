// Stand-in for the IM/call SDK (stubs/hyphenate): in-memory, no network.
package com.hyphenate.chat;

import android.content.Context;
import com.hyphenate.EMCallBack;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMCallManager callManager = new EMCallManager(this);
    private final EMConferenceManager conferenceManager = new EMConferenceManager(this);
    private volatile String currentUser;
    private Context context;

    private EMClient() {}

    public static EMClient getInstance() { return INSTANCE; }

    public void init(Context context, EMOptions options) { this.context = context.getApplicationContext(); }

    Context getContext() { return context; }

    public void createAccount(String user, String pwd) {
        if (user == null || user.isEmpty() || pwd == null || pwd.isEmpty()) throw new IllegalArgumentException("empty user name or password");
        accounts.put(user, pwd);
    }

    /**
     * In this stub, accounts exist only in the in-memory map, and login answers at once on the
     * caller's thread, whereas the SDK checks with its server asynchronously.
     */
    public void login(String user, String pwd, EMCallBack cb) {
        int code = 0;
        String msg = null;
        if (user == null || user.isEmpty()) { code = 101; msg = "invalid user name"; }
        else if (pwd == null || pwd.isEmpty()) { code = 102; msg = "invalid password"; }
        else if (!accounts.containsKey(user)) { code = 204; msg = "user not found: " + user; }
        else if (!pwd.equals(accounts.get(user))) { code = 202; msg = "authentication failed"; }
        if (code != 0) { if (cb != null) cb.onError(code, msg); return; }
        if (!user.equals(currentUser)) { leaveSession(); currentUser = user; }
        if (cb != null) cb.onSuccess();
    }

    public int logout(boolean unbindToken) {
        leaveSession();
        currentUser = null;
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack cb) {
        logout(unbindToken);
        if (cb != null) cb.onSuccess();
    }

    private void leaveSession() {
        callManager.endCall();
        conferenceManager.leave();
    }

    public String getCurrentUser() { return currentUser; }

    public EMChatManager chatManager() { return chatManager; }

    public EMCallManager callManager() { return callManager; }

    public EMConferenceManager conferenceManager() { return conferenceManager; }
}
