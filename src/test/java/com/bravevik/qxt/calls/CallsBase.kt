/*
 * Base class for the call tests. Before each test it resets app state, signs "me" in to the IM
 * client afresh and creates a bare host activity. The helpers open the screen that was just
 * started and click views; each click idles the main looper so posted work runs before the next
 * assertion.
 */
package com.bravevik.qxt.calls

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bravevik.qxt.TestSupport
import com.hyphenate.chat.EMClient
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs "me" in to the IM stand-in; a plain activity hosts CallingUtils' starts. */
abstract class CallsBase {
    val app = RuntimeEnvironment.getApplication()
    val calls = EMClient.getInstance().callManager()
    val conferences = EMClient.getInstance().conferenceManager()
    lateinit var host: Activity

    @Before
    fun signIn() {
        TestSupport.setUp()
        // Logging out first drops any session left over from a previous test.
        EMClient.getInstance().logout(false)
        EMClient.getInstance().createAccount("me", "pw")
        EMClient.getInstance().login("me", "pw", null)
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The property is set only in this setup and cleared in @After, so real service binding
        // stays limited to these call tests.
        System.setProperty("robolectric.bindRealServices", "true") // FloatWindowService really binds
    }

    @After
    fun realServicesOff() {
        System.clearProperty("robolectric.bindRealServices")
    }

    /** Opens the screen just started. */
    inline fun <reified T : Activity> open(): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun click(activity: Activity, id: Int) = tap(activity.findViewById(id)!!)

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    /**
     * Returns null when nothing was started. Reading consumes the recorded start, so each start
     * can be checked only once.
     */
    fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className
}
