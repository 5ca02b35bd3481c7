/*
 * Pages favourites into a RecyclerView. The constructor installs a linear layout, sets this
 * adapter and adds a scroll listener that asks for the next page at the bottom. load runs query
 * for one page, and a token in pending marks the latest request so that older replies are dropped.
 */
package com.bravevik.qxt.ui.mine.collect

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.beans.entity.CollectEntity
import com.bravevik.qxt.ui.mine.collect.details.CollectDetailsActiivity
import com.bravevik.qxt.utils.TimeUtils
import com.bravevik.qxt.utils.ToastUtils
import io.reactivex.Maybe
import java.util.Date

/** Lists favourites page by page (the next page loads at the bottom); an item opens its details. */
class CollectAdapter(rv: RecyclerView, var query: (page: Int) -> Maybe<List<CollectEntity>>) : RecyclerView.Adapter<CollectAdapter.Holder>() {
    class Holder(v: View) : RecyclerView.ViewHolder(v)

    private var items = listOf<CollectEntity>()
    /**
     * Stays 0 until the first page lands. The scroll listener does not page before then, so a
     * caller must start the first load.
     */
    private var page = 0
    private var end = false
    private var pending: Any? = null

    init {
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = this
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(v: RecyclerView, dx: Int, dy: Int) {
                // onScrolled fires many times at the bottom; the pending and end checks in load
                // turn the repeats into no-ops.
                if (page > 0 && !v.canScrollVertically(1)) load(page + 1)
            }
        })
    }

    /** Loads page [p] off the main thread: page 1 replaces the list, later pages append. */
    fun load(p: Int = 1) {
        // Page 1 always runs. Its new token replaces any request in flight, so the older reply
        // fails the identity check below.
        if (p > 1 && (pending != null || end)) return
        val token = Any()
        // Captured now, so replacing query later does not change what this request fetches.
        val q = query
        pending = token
        ApiManager.call({ q(p).blockingGet() ?: emptyList() }, { list ->
            if (pending === token) {
                pending = null
                items = if (p == 1) list else items + list
                page = p
                // A short page ends paging: with PAGE at 20, a page of 20 leaves more to load,
                // while a page of 7 sets end.
                end = list.size < PAGE
                notifyDataSetChanged()
            }
        }, { pending = null; ToastUtils.showToast(it) })
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_collect, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val e = items[position]
        val v = holder.itemView
        v.findViewById<TextView>(R.id.tvCollectFrom).text = title(v.context, e)
        v.findViewById<TextView>(R.id.tvCollectRemark).text = e.remark
        v.findViewById<TextView>(R.id.tvCollectTime).text = time(e)
        v.setOnClickListener { v.context.startActivity(Intent(v.context, CollectDetailsActiivity::class.java).putExtra("id", e.id)) }
    }

    companion object {
        const val PAGE = 20
        private val TYPES = intArrayOf(R.string.collect_pic, R.string.collect_audio, R.string.collect_file, R.string.collect_chat)

        /**
         * Types 1 to 4 map to TYPES[0] to TYPES[3]. Null becomes 0, so the index is -1, and that
         * case, like type 5 or more, gives an empty name.
         */
        fun typeName(c: Context, type: Int?) = TYPES.getOrNull((type ?: 0) - 1)?.let { c.getString(it) } ?: ""

        fun title(c: Context, e: CollectEntity) = typeName(c, e.type) + "  " + c.getString(R.string.collect_from, e.fromName ?: "")

        /**
         * Date reads saveTime as epoch milliseconds; without a saveTime the text is null.
         */
        fun time(e: CollectEntity) = e.saveTime?.let { TimeUtils().formatSlash(Date(it)) }
    }
}
