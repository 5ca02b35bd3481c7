package com.bravevik.qxt.ui.friends.details

import android.app.Activity
import android.os.Bundle
import com.bravevik.qxt.R

/**
 * A user's details: FriendDetailsAdapter's header and trends.
 */
class FriendDetailsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_details)
    }
}
