/*
 * Loads an image URL into an ImageView with Glide, showing the avatar placeholder until it
 * arrives.
 */
package com.bravevik.qxt.utils

import android.content.Context
import android.widget.ImageView
import com.bravevik.qxt.R
import com.bumptech.glide.Glide

object GlideUtils {
    fun showImageView(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context).load(url).placeholder(R.drawable.avatar_placeholder).into(imageView)
    }
}
