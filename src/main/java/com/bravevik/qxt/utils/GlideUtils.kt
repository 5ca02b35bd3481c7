package com.bravevik.qxt.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode

object GlideUtils {
    // Glide.with() goes through RequestManagerRetriever, which needs the support library (absent here): one app-wide manager
    private val lifecycle = object : Lifecycle { override fun addListener(listener: LifecycleListener) = listener.onStart() }
    private var manager: RequestManager? = null

    fun showImageView(context: Context, imageView: ImageView, url: String?) {
        val m = manager ?: RequestManager(context.applicationContext, lifecycle, RequestManagerTreeNode { emptySet() }).also { manager = it }
        m.load(url).into(imageView)
    }
}
