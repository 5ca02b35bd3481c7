/*
 * Shows a file sent in chat, with its name and size, and lets the user open the file or save it to
 * the local favourites. The message arrives as the MESSAGE extra; without it, or with a body that
 * is not a file, the screen closes. localFile picks where the file lives and is shared by opening
 * and saving, so a downloaded copy is found again by both.
 */
package com.bravevik.qxt.exhx.ui

import android.app.Activity
import android.os.Bundle
import android.text.format.Formatter
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.beans.entity.CollectEntity
import com.bravevik.qxt.db.AppDatabase
import com.bravevik.qxt.db.find
import com.bravevik.qxt.utils.FileUtils
import com.bravevik.qxt.utils.ToastUtils
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMNormalFileMessageBody
import java.io.File

class ChatFileDetailsActiivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var message: EMMessage
    private lateinit var body: EMNormalFileMessageBody

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_file_details)
        unbinder = ButterKnife.bind(this)
        message = intent.getParcelableExtra("MESSAGE") ?: return finish()
        body = message.body as? EMNormalFileMessageBody ?: return finish()
        findViewById<TextView>(R.id.tvFileName).text = body.fileName
        findViewById<TextView>(R.id.tvFileSize).text = Formatter.formatFileSize(this, body.fileSize)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    // The message's own file, else the copy downloaded into the app's files.
    private fun localFile(): File = body.localUrl?.let(::File)?.takeIf { it.exists() } ?: File(filesDir, "chat_files/${message.msgId}/${body.fileName}")

    fun more() {
        // The favourite stores the file's name, size and remote URL as JSON, plus a local path
        // only when a copy exists at this moment.
        val json = ApiManager.gson.toJson(mapOf("name" to body.fileName, "size" to body.fileSize, "url" to body.remoteUrl,
                "localPath" to localFile().takeIf { it.exists() }?.path))
        // The id is the message id's hash, so the same message always maps to the same id,
        // although two different message ids can share a hash.
        val entity = CollectEntity(id = message.msgId.hashCode(), type = 3, createTime = message.msgTime, saveTime = System.currentTimeMillis(),
                fromName = message.from, typeContentJson = json)
        val dao = AppDatabase.getInstance(this).collectDao()
        // In the background, any remark already saved under this id is read and carried into the
        // new entity before the insert; find loads every favourite to look it up.
        ApiManager.call({ dao.insert(entity.apply { remark = dao.find(id)?.remark }) }, { ToastUtils.showToast("已收藏") })
    }

    fun onBackClicked() {
        finish()
    }

    fun openFile() {
        val file = localFile()
        // A local copy opens at once. Otherwise the remote file is downloaded to localFile's path
        // and opened on success; without a remote URL the user is told the file does not exist.
        if (file.exists()) return FileUtils.open(this, file)
        val url = body.remoteUrl ?: return ToastUtils.showToast("文件不存在")
        ApiManager.call({ ApiManager.download(url, file) }, { FileUtils.open(this, it) })
    }
}
