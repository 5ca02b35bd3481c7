/*
 * Lists the users of /friends/fans when created. It is not picking, so a tap opens a user's
 * details.
 */
package com.bravevik.qxt.ui.friends.fanslist

import android.os.Bundle
import com.bravevik.qxt.R
import com.bravevik.qxt.ui.friends.UserListActivity

class FansListActivity : UserListActivity(R.layout.activity_fans_list) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        load("/friends/fans")
    }
}
