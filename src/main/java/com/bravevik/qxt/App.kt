/*
 * Sets up the app's shared services when the process starts, then keeps a receiver for as long as
 * the process lives that turns the IM SDK's incoming-call broadcast into a voice or video call
 * screen. ToastUtils and ApiManager are initialised before the IM client.
 */
package com.bravevik.qxt

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.utils.ToastUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ToastUtils.init(this)
        ApiManager.init(this)
        EMClient.getInstance().init(this, EMOptions())
        // The IM SDK announces each incoming call; its screen opens through CallingUtils' rules.
        val incomingCall = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Without a caller id or a signed-in IM user there is no call to show, so the
                // broadcast is dropped.
                val from = intent.getStringExtra("from") ?: return
                val me = EMClient.getInstance().currentUser ?: return
                // Only a type of exactly "video" opens the video screen; any other value, or none,
                // opens a voice call.
                if (intent.getStringExtra("type") == "video") CallingUtils.startVideoCalling(context, from, me, isInComming = true)
                else CallingUtils.startVoiceCalling(context, from, me, true)
            }
        }
        val filter = IntentFilter(EMClient.getInstance().callManager().incomingCallBroadcastAction)
        // From API level 33 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it; older levels use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(incomingCall, filter, RECEIVER_NOT_EXPORTED) else registerReceiver(incomingCall, filter)
    }
}
