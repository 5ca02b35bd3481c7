package com.bravevik.qxt.ui.friends.friendsearch

import android.os.Bundle
import com.bravevik.qxt.R
import com.bravevik.qxt.ui.friends.UserListActivity

/** Searches users by nickname; with "follows" it lists my followed users while the text is empty. */
class FriendSearchActivity : UserListActivity(R.layout.activity_friend_search) {
    private val follows by lazy { intent.getBooleanExtra("follows", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (follows) load("/friends/follows")
    }

    fun onBack() = finish()

    fun onSearchTextChanged() = search("/friends/search") { if (follows) load("/friends/follows") else adapter.items = emptyList() }
}
