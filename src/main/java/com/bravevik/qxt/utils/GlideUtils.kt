package com.bravevik.qxt.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode

object GlideUtils {
    // Glide.with() loads RequestManagerRetriever, which needs the Android support library (not here).
    private var manager: RequestManager? = null

    fun showImageView(context: Context, imageView: ImageView, url: String?) {
        val m = manager ?: RequestManager(context.applicationContext, object : Lifecycle {
            override fun addListener(listener: LifecycleListener) = listener.onStart()
        }, object : RequestManagerTreeNode {
            override fun getDescendants() = emptySet<RequestManager>()
        }).also { manager = it }
        m.load(url).into(imageView)
    }
}
