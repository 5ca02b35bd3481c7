/*
 * Shows one chat conversation: it reads the conversation id from the CONVERSATION_ID extra,
 * finishes at once without one, and passes the id to the chat fragment.
 */
package com.bravevik.qxt.exhx.ui

import android.app.Activity
import android.os.Bundle
import com.bravevik.qxt.R

/**
 * Hosts ExEaseChatFragment for one conversation.
 */
class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        val peer = intent.getStringExtra("CONVERSATION_ID") ?: return finish()
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) fragmentManager.beginTransaction()
                .add(R.id.flChat, ExEaseChatFragment().apply { arguments = Bundle().apply { putString("CONVERSATION_ID", peer) } })
                .commit()
    }
}
