/*
 * Shows one favourite, looked up by the "id" extra, and acts on it. onCreate loads the entity, and
 * show() keeps its id and parsed JSON content in fields that every later action reads. more()
 * offers remark editing or deletion, and openFile() opens a local or downloaded copy. playAudio()
 * toggles a MediaPlayer held in player until stopAudio() releases it, which onDestroy also does.
 */
package com.bravevik.qxt.ui.mine.collect.details

import android.app.Activity
import android.app.AlertDialog
import android.media.MediaPlayer
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.beans.entity.CollectEntity
import com.bravevik.qxt.db.AppDatabase
import com.bravevik.qxt.db.find
import com.bravevik.qxt.ui.mine.collect.CollectAdapter
import com.bravevik.qxt.utils.FileUtils
import com.bravevik.qxt.utils.GlideUtils
import com.bravevik.qxt.utils.ToastUtils
import org.json.JSONObject
import java.io.File

class CollectDetailsActiivity : Activity() {
    private var unbinder: Unbinder? = null
    /**
     * Stays null until show() runs, which keeps more() from opening its menu before the entity is
     * loaded.
     */
    private var id: Int? = null
    private var content = JSONObject()
    private val dao get() = AppDatabase.getInstance(this).collectDao()
    var player: MediaPlayer? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_details)
        unbinder = ButterKnife.bind(this)
        // Without the extra the screen closes; finish() returns Unit, which this return passes on.
        if (!intent.hasExtra("id")) return finish()
        val id = intent.getIntExtra("id", 0)
        // A missing row becomes an ApiException inside the work block; the failure block toasts
        // the string it is given and closes the screen.
        ApiManager.call({ dao.find(id) ?: throw ApiManager.ApiException("收藏不存在") },
                { show(it) }, { ToastUtils.showToast(it); finish() })
    }

    override fun onDestroy() {
        stopAudio()
        unbinder?.unbind()
        super.onDestroy()
    }

    /**
     * Sets the text and also makes the view visible, so each field passed here appears even when
     * its value is null.
     */
    private fun text(viewId: Int, s: CharSequence?) = findViewById<TextView>(viewId).apply { text = s; visibility = View.VISIBLE }

    private fun show(e: CollectEntity) {
        id = e.id
        // A null typeContentJson (the !! throws) and malformed JSON both end as an empty object,
        // on which optString gives "" and optLong gives 0.
        content = runCatching { JSONObject(e.typeContentJson!!) }.getOrDefault(JSONObject())
        text(R.id.tvCollectFrom, CollectAdapter.title(this, e))
        text(R.id.tvCollectTime, CollectAdapter.time(e))
        text(R.id.tvCollectRemark, e.remark)
        // Types 1 to 4 are picture, audio, file and text; any other value shows only source, time
        // and remark.
        when (e.type) {
            1 -> findViewById<ImageView>(R.id.ivCollectPic).let {
                it.visibility = View.VISIBLE
                GlideUtils.showImageView(this, it, ApiManager.fullUrl(content.optString("url")))
            }
            2 -> findViewById<View>(R.id.ivAudio).visibility = View.VISIBLE
            3 -> {
                findViewById<View>(R.id.bt_file_open).visibility = View.VISIBLE
                text(R.id.tvCollectContent, content.optString("name") + "  " + Formatter.formatFileSize(this, content.optLong("size")))
            }
            4 -> text(R.id.tvCollectContent, content.optString("text"))
        }
    }

    fun more() {
        val id = id ?: return
        val items = arrayOf(getString(R.string.collect_edit_remark), getString(R.string.collect_delete))
        AlertDialog.Builder(this).setItems(items) { _, which ->
            if (which == 0) editRemark(id) else ApiManager.call({ dao.deleteCollectById(id) }, { finish() })
        }.show()
    }

    private fun editRemark(id: Int) {
        val remark = findViewById<TextView>(R.id.tvCollectRemark)
        val et = EditText(this).apply { setText(remark.text) }
        AlertDialog.Builder(this).setTitle(R.string.collect_edit_remark).setView(et)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val r = et.text.toString()
                    // r is read before the call, so the saved remark and the displayed remark are
                    // both the text present when OK was pressed.
                    ApiManager.call({ dao.updateRemark(id, r) }, { remark.text = r })
                }
                .setNegativeButton(android.R.string.cancel, null).show()
    }

    fun onBackClicked() = finish()

    fun openFile() {
        val local = File(content.optString("localPath"))
        // A missing localPath gives File(""), which is not a file, so the copy under filesDir is
        // used; for id 12 and name "a.pdf" that is collect/12_a.pdf.
        val f = if (local.isFile) local else File(filesDir, "collect/${id}_" + content.optString("name", "file"))
        if (f.isFile) return FileUtils.open(this, f)
        // Downloading to a .part file and renaming it only when complete keeps a partial download
        // from passing the isFile check above.
        val part = File(f.path + ".part")
        ApiManager.call({ ApiManager.download(content.getString("url"), part).renameTo(f) }, { FileUtils.open(this, f) })
    }

    fun playAudio() {
        // A second tap while a player exists stops playback instead of starting another.
        if (player != null) return stopAudio()
        val local = content.optString("localPath")
        val src = if (File(local).isFile) local else ApiManager.fullUrl(content.optString("url"))
        val mp = MediaPlayer()
        player = mp
        findViewById<ImageView>(R.id.ivAudio).setImageResource(android.R.drawable.ic_media_pause)
        try {
            mp.setDataSource(src)
            mp.setOnPreparedListener { it.start() }
            mp.setOnCompletionListener { stopAudio() }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mp.setOnErrorListener { _, _, _ -> audioFailed(); true }
            mp.prepareAsync()
        } catch (e: Exception) {
            audioFailed()
        }
    }

    private fun audioFailed() {
        stopAudio()
        ToastUtils.showToast("无法播放")
    }

    private fun stopAudio() {
        player?.release()
        player = null
        // The safe call tolerates a missing view, since stopAudio also runs from onDestroy and
        // audioFailed.
        findViewById<ImageView>(R.id.ivAudio)?.setImageResource(android.R.drawable.ic_media_play)
    }
}
