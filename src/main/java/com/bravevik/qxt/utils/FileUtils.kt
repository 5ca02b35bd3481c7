/*
 * Opens a file in whichever app handles its MIME type, using a content URI from the app's
 * FileProvider.
 */
package com.bravevik.qxt.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object FileUtils {
    /** Opens a local file in another app (ACTION_VIEW through the app's FileProvider). */
    fun open(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        try {
            // The read grant lets the receiving app read the content URI; only
            // ActivityNotFoundException is caught.
            context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("没有可以打开此文件的应用")
        }
    }
}
