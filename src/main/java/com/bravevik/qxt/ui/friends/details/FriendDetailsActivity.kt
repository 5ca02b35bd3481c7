/*
 * Loads one user's details by the user_id extra, filling FriendDetailsAdapter's header fields and
 * trend list from a single reply. It then handles the header's follow and name taps.
 */
package com.bravevik.qxt.ui.friends.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.beans.Friend
import com.bravevik.qxt.beans.Trends
import com.bravevik.qxt.exhx.ui.ChatActivity

/**
 * A user's details: FriendDetailsAdapter's header and trends.
 */
class FriendDetailsActivity : Activity() {
    /**
     * The shape that parse builds from the /friends/details reply.
     */
    private class Details(val friend: Friend, val companyName: String?, val count: String?, val trends: List<Trends>)

    private val trends = ArrayList<Trends>()
    val adapter by lazy { FriendDetailsAdapter(this, trends) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_details)
        val userId = intent.getIntExtra("user_id", 0)
        // A missing or zero user_id closes the screen before any request is made.
        if (userId == 0) return finish()
        findViewById<RecyclerView>(R.id.rvList)!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.onChildClicked = { v, _ -> onChild(v) }
        ApiManager.call({ ApiManager.parse(ApiManager.get("/friends/details", mapOf("userId" to userId)), Details::class.java) }, { d ->
            // The adapter shows a trend's first picture as given, so paths become URLs here.
            trends.addAll(d.trends.map { t -> t.copy(imageUrls = t.imageUrls?.split(",")?.joinToString(",") { ApiManager.fullUrl(it)!! }) })
            adapter.companyName = d.companyName
            adapter.count = d.count
            adapter.friend = d.friend
        })
    }

    private fun onChild(v: View) {
        // Taps are ignored until the details reply has set friend.
        val friend = adapter.friend ?: return
        when (v.id) {
            // The reply's boolean becomes the follow state of a copy of the friend, which replaces
            // the adapter's.
            R.id.tvAddFollowTo -> ApiManager.call({ ApiManager.post("/friends/follow", mapOf("userId" to friend.id))!!.asBoolean }, { adapter.friend = friend.copy(follow = it) })
            R.id.tv_name -> startActivity(Intent(this, ChatActivity::class.java).putExtra("CONVERSATION_ID", friend.imUser))
        }
    }
}
