package com.bravevik.qxt.ui.friends.friendselect

import android.os.Bundle
import com.bravevik.qxt.R
import com.bravevik.qxt.ui.friends.UserListActivity

/** Picks among the users I follow; returns their IM users as "im_users". */
class FriendSelectActivity : UserListActivity(R.layout.activity_friend_select, true) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        load("/friends/follows")
    }
}
