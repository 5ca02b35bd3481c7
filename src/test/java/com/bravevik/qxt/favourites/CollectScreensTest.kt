/*
 * Drives the favourites list, the per-type list and the details screen over the Room store, seeded
 * with four items of types 1 to 4 saved at 1000 to 4000 ms. Loads and edits finish off the main
 * thread, so the tests wait with TestSupport.idleUntil. Rows are read by creating and binding a
 * view holder directly instead of laying out the list. Picture, audio and file contents are
 * fetched from the stub server's files map.
 */
package com.bravevik.qxt.favourites

import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevik.qxt.R
import com.bravevik.qxt.TestSupport
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.db.AppDatabase
import com.bravevik.qxt.ui.mine.collect.MineCollectActiivity
import com.bravevik.qxt.ui.mine.collect.MineCollectTypeActiivity
import com.bravevik.qxt.ui.mine.collect.details.CollectDetailsActiivity
import com.bravevik.qxt.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CollectScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getInstance(app).collectDao()

    @Before
    fun setUp() {
        TestSupport.setUp()
        io { AppDatabase.getInstance(app).clearAllTables() }
        // By content, type 1 is a picture, 2 audio, 3 a file and 4 chat text. The audio item has
        // no remark.
        io { dao.insertList(listOf(item(1, 1, 1000, "pic r1", """{"url":"/files/p.png"}"""), item(2, 3, 2000, "file r2",
                """{"name":"doc.txt","size":5,"url":"/files/doc.txt"}"""), item(3, 4, 3000, "chat r3", """{"text":"hello"}"""),
                item(4, 2, 4000, null, """{"url":"/files/a.mp3"}"""))) }
    }

    /**
     * Only an Int extra can be passed; with no extra name, none is set.
     */
    private fun <T : Activity> open(cls: Class<T>, extra: String? = null, value: Int = 0): T =
            Robolectric.buildActivity(cls, Intent(app, cls).apply { extra?.let { putExtra(it, value) } }).setup().get()

    private fun click(a: Activity, id: Int) {
        // Idling before the click lets pending loads bind their views first.
        shadowOf(Looper.getMainLooper()).idle()
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.rvCollect)

    private fun row(a: Activity, pos: Int): View {
        val adapter = list(a).adapter!!
        // Binds a holder of view type 0 at the position without a layout pass, so this assumes
        // every row uses view type 0.
        return adapter.createViewHolder(list(a), 0).also { adapter.bindViewHolder(it, pos) }.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun listSearchAndTypes() {
        val a = open(MineCollectActiivity::class.java)
        TestSupport.idleUntil { list(a).adapter!!.itemCount == 4 }
        // The list is newest first by save time, so position 1 is item 3, saved at 3000 ms, with
        // sender "from3".
        val r = row(a, 1)
        assertEquals("聊天  来自 from3", text(r, R.id.tvCollectFrom))
        assertEquals("chat r3", text(r, R.id.tvCollectRemark))
        assertEquals(TimeUtils().formatSlash(Date(3000)), text(r, R.id.tvCollectTime))
        r.performClick()
        assertEquals(3, shadowOf(a).nextStartedActivity.getIntExtra("id", 0))

        click(a, R.id.ivTitleRight)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.llCollectSearch).visibility)
        click(a, R.id.tvSearch)
        assertEquals("请输入搜索内容", TestSupport.lastToast())
        // Search ignores case and matches inside the JSON content, so "DOC" finds only the file
        // item.
        a.findViewById<EditText>(R.id.etCollectSearch).setText("DOC")
        click(a, R.id.tvSearch)
        TestSupport.idleUntil { list(a).adapter!!.itemCount == 1 }
        assertEquals("file r2", text(row(a, 0), R.id.tvCollectRemark))

        // The file tab starts the per-type list with type 3. Opened directly with type 4, that
        // list shows only the chat item.
        click(a, R.id.tv_file)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MineCollectTypeActiivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("type", 0))
        val t = open(MineCollectTypeActiivity::class.java, "type", 4)
        TestSupport.idleUntil { list(t).adapter!!.itemCount == 1 }
        assertEquals("chat r3", text(row(t, 0), R.id.tvCollectRemark))
    }

    @Test
    fun detailsEditRemarkAndDelete() {
        val a = open(CollectDetailsActiivity::class.java, "id", 3)
        TestSupport.idleUntil { text(a.window.decorView, R.id.tvCollectContent) == "hello" }
        click(a, R.id.ivTitleRight)
        // The first menu item opens the remark dialog. Confirming updates both the details screen
        // and the list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val edit = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(edit).view as EditText).setText("new remark")
        edit.getButton(BUTTON_POSITIVE).performClick()
        TestSupport.idleUntil { text(a.window.decorView, R.id.tvCollectRemark) == "new remark" }
        val list = open(MineCollectActiivity::class.java)
        TestSupport.idleUntil { list(list).adapter!!.itemCount == 4 }
        assertEquals("new remark", text(row(list, 1), R.id.tvCollectRemark))

        click(a, R.id.ivTitleRight)
        // The second menu item deletes the item and finishes the screen. The rest stay newest
        // first: 4, 2, 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        TestSupport.idleUntil { a.isFinishing }
        assertEquals(listOf(4, 2, 1), io { dao.getCollectAllList(1, 10).blockingGet() }.map { it.id })

        // Details for a deleted id finish with the not-found toast.
        TestSupport.idleUntil { open(CollectDetailsActiivity::class.java, "id", 3).isFinishing }
        assertEquals("收藏不存在", TestSupport.lastToast())
    }

    @Test
    fun pictureAudioAndFile() {
        // p.png is served with the bytes of banner1.png, which the server must already hold, so
        // the picture decodes.
        TestSupport.server.files["p.png"] = TestSupport.server.files["banner1.png"]!!
        val p = open(CollectDetailsActiivity::class.java, "id", 1)
        TestSupport.idleUntil { p.findViewById<ImageView>(R.id.ivCollectPic).drawable != null }
        // ShadowMediaPlayer needs media info registered for the exact full URL the screen plays,
        // here 1000 ms long, or preparing fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiManager.fullUrl("/files/a.mp3")), ShadowMediaPlayer.MediaInfo(1000, 0))
        val a = open(CollectDetailsActiivity::class.java, "id", 4)
        TestSupport.idleUntil { a.findViewById<View>(R.id.ivAudio).visibility == View.VISIBLE }
        // The first tap starts playback. The second stops it and clears the player.
        click(a, R.id.ivAudio)
        assertTrue(a.player!!.isPlaying)
        click(a, R.id.ivAudio)
        assertNull(a.player)

        TestSupport.server.files["doc.txt"] = "hello".toByteArray()
        val f = open(CollectDetailsActiivity::class.java, "id", 2)
        TestSupport.idleUntil { f.findViewById<View>(R.id.bt_file_open).visibility == View.VISIBLE }
        click(f, R.id.bt_file_open)
        TestSupport.idleUntil { shadowOf(f).peekNextStartedActivity() != null }
        val v = shadowOf(f).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, v.action)
        // The view intent's path is the downloaded file's absolute path under a "/root" prefix;
        // stripping it reads back the served bytes.
        assertEquals("hello", File(v.data!!.path!!.removePrefix("/root")).readText())
    }
}
