/*
 * Lists every activity the package manager reports for the app, checks their number, and drives
 * each through setup, pause, stop and destroy under Robolectric, so a screen that throws while
 * creating, binding its views or shutting down fails the test.
 */
package com.bravevik.qxt

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every screen of the manifest opens, binds its views and closes. */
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
        // The manifest must declare exactly 34 activities, so adding or removing a screen fails
        // here until this count changes.
        assertEquals(34, activities.size)
        for (info in activities) {
            val cls = Class.forName(info.name).asSubclass(Activity::class.java)
            // Each screen gets only an explicit intent for its own class with no extras, so every
            // screen has to open without them.
            Robolectric.buildActivity(cls, Intent(app, cls)).setup().pause().stop().destroy()
        }
    }
}
