package com.bravevik.qxt

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import android.preference.PreferenceManager
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.beans.Token
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.live555.IpcCameraService
import com.bravevik.qxt.live555.RemoteIpcManager
import com.bravevik.qxt.stubserver.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Starts the server stand-in once and points the app at it; helpers for waiting on the app. */
object TestSupport {
    val server: StubServer by lazy { StubServer().start(0) }

    fun setUp(): StubServer {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(ApiManager.SERVER_URL_KEY, server.url()).commit()
        ApiManager.token = null
        CallingUtils.exitCalling()
        return server
    }

    /** Signs in as the account of this phone (made when missing), as a sign-in reply would. */
    fun signIn(phone: String, password: String = "secret1"): StubServer.Account {
        val account = server.accountByPhone(phone) ?: server.createAccount(phone, password)
        ApiManager.token = ApiManager.parse(server.issueToken(account), Token::class.java)
        return account
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    /** Installs the IP-camera service stand-in (another app's service) for RemoteIpcManager's intent. */
    fun registerIpcService(cameras: List<String> = listOf("rtsp://ipc.local:554/live/0")) {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(RemoteIpcManager.ACTION).setPackage(RemoteIpcManager.SERVICE_PACKAGE)
        val component = ComponentName(RemoteIpcManager.SERVICE_PACKAGE, "${RemoteIpcManager.SERVICE_PACKAGE}.IpcService")
        val info = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = component.packageName; name = component.className } }
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, info)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, IpcCameraService(true, cameras))
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
