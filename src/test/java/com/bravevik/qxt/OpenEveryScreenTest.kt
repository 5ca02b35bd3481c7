package com.bravevik.qxt

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.bravevik.qxt.exhx.ui.ExEaseChatFragment
import com.bravevik.qxt.exhx.ui.VideoCallDialog
import com.bravevik.qxt.ui.main.fragments.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every screen of the manifest, both fragments and the call dialog open and bind their views. */
@RunWith(RobolectricTestRunner::class)
class OpenEveryScreenTest {
    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    @Test
    fun everyActivityOpensAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        assertEquals(33, activities.size)
        for (info in activities) {
            val cls = Class.forName(info.name).asSubclass(Activity::class.java)
            Robolectric.buildActivity(cls, Intent(app, cls)).setup().pause().stop().destroy()
        }
    }

    @Test
    fun fragmentsAndDialogOpen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        for (fragment in listOf(MineFragment(), ExEaseChatFragment())) {
            activity.fragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            activity.fragmentManager.beginTransaction().remove(fragment).commitNow()
        }
        val dialog = VideoCallDialog(activity, "peer")
        dialog.show()
        dialog.dismiss()
    }
}
