/*
 * The single launch method sets up the host, then builds and settles the activity. It draws the
 * activity's decor view to a PNG and prints tree(), a recursive dump of the views.
 */
package com.bravevik.qxt

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test (its name matches no Surefire pattern): the start command, `mvn test -Dtest=LaunchApp`.
 * Plays the host: starts the server stand-in, points the app at it, registers the IP-camera
 * service, opens the launcher (or -Dqxt.activity=class with -Dqxt.extras=key=value,...), writes the
 * screen to target/qxt-out/launch-screen.png and prints the view tree.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val server = TestSupport.setUp()
        println("server stand-in at ${server.url()}")
        TestSupport.registerIpcService()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("qxt.activity")?.let { intent.setClassName(app, it) }
        // Entries without "=" are skipped, and each value goes in as a String extra split at the
        // first "=", so "a=b=c" gives key a and value "b=c".
        System.getProperty("qxt.extras")?.split(",")?.filter { it.contains("=") }?.forEach {
            intent.putExtra(it.substringBefore("="), it.substringAfter("="))
        }
        // asSubclass throws ClassCastException unless the named class is an Activity.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // setup() drives create, start and resume; idling the main looper then runs any tasks
        // posted to it, so the screen settles before it is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val out = File(System.getProperty("qxt.outDir", "target/qxt-out")).apply { mkdirs() }
        val png = File(out, "launch-screen.png")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Launched ${cls.name}\nscreen: $png")
        println(tree(root, 0))
    }

    private fun tree(v: View, depth: Int): String {
        // getResourceEntryName throws for ids without a resource entry, and those views get no id
        // label.
        val id = if (v.id != View.NO_ID) runCatching { " id=" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = if (v is TextView) " text=\"${v.text}\"" else ""
        val children = if (v is ViewGroup) (0 until v.childCount).joinToString("") { tree(v.getChildAt(it), depth + 1) } else ""
        // Each level indents by two spaces, so a line reads like: TextView id=tvTitle [200x40]
        // text="Hi".
        return "  ".repeat(depth) + v.javaClass.simpleName + id + " [${v.width}x${v.height}]" + text + "\n" + children
    }
}
