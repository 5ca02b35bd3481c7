/*
 * Shows short toasts on a stored application context; calling showToast before init throws
 * UninitializedPropertyAccessException.
 */
package com.bravevik.qxt.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
