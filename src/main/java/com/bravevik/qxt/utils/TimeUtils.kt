/*
 * Formats a Date as "yyyy/MM/dd HH:mm", creating a new formatter on each call.
 */
package com.bravevik.qxt.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeUtils {
    fun formatSlash(date: Date): String = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date)
}
