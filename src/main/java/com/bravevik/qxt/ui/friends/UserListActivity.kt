/*
 * Base for the user-list screens, built on a PickAdapter of Friend showing nickname and header
 * picture. Subclasses call load for a fixed path, or search for typed keywords; either replaces
 * the adapter's items when ApiManager's reply arrives. When picking, taps update a picked count,
 * the count panel lists the picked nicknames, and finish returns their IM user names as im_users.
 */
package com.bravevik.qxt.ui.friends

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.beans.Friend
import com.bravevik.qxt.ui.friends.details.FriendDetailsActivity
import com.bravevik.qxt.utils.ToastUtils

/** The screens that list users: a tap opens the details, or when picking toggles the user. */
abstract class UserListActivity(private val layout: Int, private val picking: Boolean = false) : Activity() {
    private var unbinder: Unbinder? = null
    val adapter = PickAdapter<Friend>(picking, { it.nickName }, { it.headerUrl }) { onItem(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        unbinder = ButterKnife.bind(this)
        findViewById<RecyclerView>(R.id.rvList)!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    /** Shows the users of a GET path unless [current] says the reply is stale. */
    fun load(path: String, params: Map<String, Any?> = emptyMap(), current: () -> Boolean = { true }) =
            ApiManager.call({ ApiManager.parseList(ApiManager.get(path, params), Friend::class.java) }, { if (current()) adapter.items = it })

    /** Searches the keywords as typed; empty keywords run [onEmpty]. */
    fun search(path: String, onEmpty: () -> Unit = { adapter.items = emptyList() }) {
        val et = findViewById<EditText>(R.id.etKeywords)!!
        val k = et.text.toString().trim()
        // The reply is kept only if the box still holds the keywords that were sent, so a late
        // answer to an older search cannot overwrite a newer one. Example: type ab, then abc; the
        // reply for ab finds abc and is dropped.
        if (k.isEmpty()) onEmpty() else load(path, mapOf("keywords" to k)) { et.text.toString().trim() == k }
    }

    private fun onItem(friend: Friend) {
        // The adapter has already toggled the tapped user, so this count is the new size.
        if (picking) findViewById<TextView>(R.id.llResultPan)!!.text = getString(R.string.picked_count, adapter.picked.size)
        else startActivity(Intent(this, FriendDetailsActivity::class.java).putExtra("user_id", friend.id))
    }

    fun onBackClicked() = finish()

    fun onSearchResultPanClicked() {
        AlertDialog.Builder(this).setTitle(getString(R.string.picked_count, adapter.picked.size))
                .setItems(adapter.picked.map { it.nickName }.toTypedArray(), null).show()
    }

    fun onFinishClicked() {
        if (adapter.picked.isEmpty()) return ToastUtils.showToast("请至少选择一人")
        // Users without an IM name are left out, so the list can be shorter than the count shown.
        setResult(RESULT_OK, Intent().putStringArrayListExtra("im_users", ArrayList(adapter.picked.mapNotNull { it.imUser })))
        finish()
    }
}
