/*
 * Loads a user's record by id and spreads it over text views (the nickname), image views (the
 * header picture) and callbacks. Records are kept in a process-wide map keyed by user id, so only
 * the first request for an id goes to the server. Later requests are answered from memory and
 * never refreshed. A Loader is built with with(view), given an id and targets, and then
 * getRecordByUserId starts the work.
 */
package com.bravevik.qxt.caches.avatar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.utils.GlideUtils

/**
 * Fills views with a user's record (nickname, header url, ids); each record is fetched from the
 * server once and kept.
 */
object Avatar {
    data class Record(
            var nickName: String? = null,
            var headerUrl: String? = null,
            var id: Int? = null,
            var userName: String? = null,
            var imUser: String? = null,
            var groupId: Int? = null,
            var imGroupId: String? = null
    )

    /**
     * Every read and write is synchronized on the map itself.
     */
    private val records = HashMap<Int, Record>()

    fun with(view: View) = Loader(view)

    class Loader(private val view: View) {
        private var userId: Int? = null
        private val textViews = ArrayList<TextView>()
        private val imageViews = ArrayList<ImageView>()
        private val callbacks = ArrayList<(String?, String?, Int?, String?, String?, Int?, String?) -> Unit>()

        fun loadByUserId(userId: Int) = apply { this.userId = userId }

        fun into(textView: TextView) = apply { textViews.add(textView) }

        fun into(imageView: ImageView) = apply { imageViews.add(imageView) }

        fun into(callback: (nickname: String?, headerUrl: String?, userId: Int?, userName: String?, imUser: String?, groupId: Int?, imGroupId: String?) -> Unit) = apply { callbacks.add(callback) }

        /**
         * Does nothing without an id. A cached record is shown at once, on the calling thread.
         * Otherwise the fetch runs in the background, and on success the record is cached and then
         * shown on the main thread. Two loaders for the same uncached id both fetch, and the later
         * reply replaces the earlier one. On failure the default handler shows a toast and no
         * target changes.
         */
        fun getRecordByUserId() {
            val id = userId ?: return
            val cached = synchronized(records) { records[id] }
            if (cached != null) {
                show(cached)
                return
            }
            ApiManager.call({ ApiManager.parse(ApiManager.get("/users/get", mapOf("id" to id)), Record::class.java) }, { record ->
                synchronized(records) { records[id] = record }
                show(record)
            })
        }

        private fun show(record: Record) {
            textViews.forEach { it.text = record.nickName }
            // Header URLs go through fullUrl so that relative server paths load, and the image
            // loader uses the context of the view given to with.
            imageViews.forEach { GlideUtils.showImageView(view.context, it, ApiManager.fullUrl(record.headerUrl)) }
            callbacks.forEach { it(record.nickName, record.headerUrl, record.id, record.userName, record.imUser, record.groupId, record.imGroupId) }
        }
    }
}
