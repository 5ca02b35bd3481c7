/*
 * Binds generic rows for the user lists: a name, an optional picture loaded through GlideUtils
 * from ApiManager.fullUrl, and, when picking, a check box that mirrors the picked set. A tap
 * toggles the item, redraws all rows and only then passes the item to onClick, so the caller sees
 * the updated set.
 */
package com.bravevik.qxt.ui.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.utils.GlideUtils

/** Rows with a name and an optional picture; when picking, a tap toggles the row in [picked]. */
class PickAdapter<T>(private val picking: Boolean, private val name: (T) -> String?, private val image: ((T) -> String?)?, private val onClick: (T) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Keeps insertion order, so users are listed in the order they were picked. Items are matched
     * by equals and hashCode.
     */
    val picked = LinkedHashSet<T>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pick, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val v = holder.itemView
        v.findViewById<TextView>(R.id.tvItemName).text = name(item)
        val iv = v.findViewById<ImageView>(R.id.ivItemAvatar)
        // A null image function hides the avatar on every row.
        iv.visibility = if (image == null) View.GONE else View.VISIBLE
        image?.let { GlideUtils.showImageView(v.context, iv, ApiManager.fullUrl(it(item))) }
        v.findViewById<CheckBox>(R.id.cbItem).apply {
            visibility = if (picking) View.VISIBLE else View.GONE
            isChecked = item in picked
        }
        v.setOnClickListener {
            // remove returns false when the item is absent, so one tap adds it and the next
            // removes it. When not picking, the set never changes.
            if (picking && !picked.remove(item)) picked.add(item)
            notifyDataSetChanged()
            onClick(item)
        }
    }
}
