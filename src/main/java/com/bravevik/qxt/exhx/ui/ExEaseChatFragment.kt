/*
 * Shows the chat with one peer through the IM SDK: it lists the conversation's messages, sends
 * text, and reacts to conference and whiteboard invitations carried in message attributes. Every
 * change (a send, a resume or an arrival) goes through refresh, which reloads the whole
 * conversation from the SDK instead of appending. The fragment listens for messages from
 * onCreateView until onDestroyView. root is set only in that span, so refresh and the screenshot
 * do nothing outside it. Pickers answer through onActivityResult: picked employees start a
 * conference, and picked friends get a copy of the conversation.
 */
package com.bravevik.qxt.exhx.ui

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.ui.friends.friendselect.FriendSelectActivity
import com.bravevik.qxt.ui.organizations.employeeselect.EmployeeSelectActivity
import com.bravevik.qxt.utils.ToastUtils
import com.bravevik.qxt.view.savePng
import com.bravevik.qxt.view.toBitmap
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMNormalFileMessageBody
import com.hyphenate.chat.EMTextMessageBody

class ExEaseChatFragment : Fragment(), EMMessageListener {
    private var unbinder: Unbinder? = null
    private var root: View? = null
    private var peer: String? = null
    private var hintMessage: EMMessage? = null
    private val adapter = MessageAdapter()
    /**
     * Looked up on each use rather than stored.
     */
    private val chat get() = EMClient.getInstance().chatManager()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ex_ease_chat, container, false)
        unbinder = ButterKnife.bind(this, view)
        root = view
        // May be null; then sending only shows a toast, the menu and the whiteboard button do
        // nothing, and the list stays empty.
        peer = arguments?.getString("CONVERSATION_ID")
        view.findViewById<TextView>(R.id.tvChatTitle).text = peer
        view.findViewById<RecyclerView>(R.id.rvMessages).let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        val input = view.findViewById<EditText>(R.id.etMessage)
        view.findViewById<View>(R.id.tvSend).setOnClickListener {
            val text = input.text.toString().trim()
            val to = peer
            if (text.isEmpty() || to == null) return@setOnClickListener ToastUtils.showToast("请输入消息")
            chat.sendMessage(EMMessage.createTxtSendMessage(text, to))
            input.setText("")
            // Reloads the list to include what was sent; an empty arrival list means this refresh
            // cannot raise the whiteboard hint.
            refresh(emptyList())
        }
        chat.addMessageListener(this)
        // Only the last stored message is checked for the hint, so a whiteboard invitation that is
        // the latest message shows the hint when the chat opens.
        refresh(messages().takeLast(1))
        return view
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen without raising the hint.
        refresh(emptyList())
    }

    override fun onDestroyView() {
        chat.removeMessageListener(this)
        root = null
        unbinder?.unbind()
        super.onDestroyView()
    }

    override fun onMessageReceived(messages: List<EMMessage>) {
        // The refresh is posted to the UI thread, and only messages of this conversation can raise
        // the hint; once the fragment has no activity, nothing happens.
        activity?.runOnUiThread { refresh(messages.filter { it.conversationId() == peer }) }
    }

    private fun messages(): List<EMMessage> =
            peer?.let { chat.getConversation(it, EMConversation.EMConversationType.Chat, true).allMessages } ?: emptyList()

    private fun refresh(arrived: List<EMMessage>) {
        val view = root ?: return
        adapter.items = messages()
        adapter.notifyDataSetChanged()
        // Scrolls to the last item; for an empty list maxOf keeps the position at 0 instead of -1.
        view.findViewById<RecyclerView>(R.id.rvMessages).scrollToPosition(maxOf(adapter.itemCount - 1, 0))
        // Among the arrived messages, the last received whiteboard invitation wins; sent messages
        // and plain ones never show the hint, and an earlier hint stays until it is hidden.
        arrived.lastOrNull { it.direct() == EMMessage.Direct.RECEIVE && isWhiteboard(it) }?.let {
            hintMessage = it
            view.findViewById<View>(R.id.llWhiteboardHint).visibility = View.VISIBLE
        }
    }

    /**
     * An invitation needs both a conference id and a password attribute; if either is missing, the
     * message counts as a plain one.
     */
    private fun isInvitation(m: EMMessage) = m.getStringAttribute("conference_id", null) != null && m.getStringAttribute("conference_passwd", null) != null

    private fun isWhiteboard(m: EMMessage) = isInvitation(m) && m.getStringAttribute(CONFERENCE_TYPE, null) == WHITEBOARD

    /**
     * Files are checked first, so a file carrying invitation attributes still opens as a file. A
     * whiteboard invitation is joined only if it was received, so tapping one's own does nothing.
     * Any other invitation joins the conference with its id and password.
     */
    private fun open(m: EMMessage) {
        val body = m.body
        when {
            body is EMNormalFileMessageBody -> startActivity(Intent(activity, ChatFileDetailsActiivity::class.java).putExtra("MESSAGE", m))
            isWhiteboard(m) -> if (m.direct() == EMMessage.Direct.RECEIVE) CallingUtils.startWhiteboardCalling(activity, m, peer!!, 1, false)
            isInvitation(m) -> CallingUtils.startConference(activity, m.getStringAttribute("conference_id"), m.getStringAttribute("conference_passwd"), m, peer)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val users = data?.getStringArrayListExtra("im_users")
        // A cancelled pick or an empty list of users does nothing.
        if (resultCode != Activity.RESULT_OK || users.isNullOrEmpty()) return
        // The peer, if known, comes first, then the picked users; for example, peer "a" with picks
        // ["b","c"] gives ["a","b","c"].
        if (requestCode == REQUEST_CONFERENCE) CallingUtils.startConference(activity, ArrayList(listOfNotNull(peer) + users))
        if (requestCode == REQUEST_REPOST) repost(users)
    }

    // Forwards every message of the conversation as a new message to each user.
    private fun repost(users: List<String>) {
        val messages = messages()
        // Every picked user gets every message in order, so 3 messages to 2 users sends 6.
        for (to in users) for (m in messages) {
            val body = m.body
            // File messages are rebuilt from the local path, or from just the file name when there
            // is none, and keep the remote URL; every other message becomes text, and a body that
            // is not text sends an empty string.
            val copy = if (body is EMNormalFileMessageBody) EMMessage.createFileSendMessage(body.localUrl ?: body.fileName, to).also { (it.body as EMNormalFileMessageBody).remoteUrl = body.remoteUrl }
            else EMMessage.createTxtSendMessage((body as? EMTextMessageBody)?.message ?: "", to)
            // The invitation attributes are copied, so a forwarded invitation still opens as one.
            for (key in listOf("conference_id", "conference_passwd", CONFERENCE_TYPE)) m.getStringAttribute(key, null)?.let { copy.setAttribute(key, it) }
            chat.sendMessage(copy)
        }
        // The toast counts the messages sent to each friend and the number of friends.
        ToastUtils.showToast("已转发${messages.size}条消息给${users.size}位好友")
    }

    fun doRepostList() {
        // With nothing to forward, the friend picker is not opened.
        if (messages().isEmpty()) return ToastUtils.showToast("没有可转发的消息")
        startActivityForResult(Intent(activity, FriendSelectActivity::class.java), REQUEST_REPOST)
    }

    fun hideHint() {
        root?.findViewById<View>(R.id.llWhiteboardHint)?.visibility = View.GONE
    }

    fun onBackClicked() {
        activity.finish()
    }

    fun onMenuClicked() {
        VideoCallDialog(activity, peer ?: return).show()
    }

    fun onScreenShotClicked() {
        val view = root ?: return
        // Saves the fragment's whole view as a PNG and shows where it was saved.
        ToastUtils.showToast("截图已保存到 " + activity.savePng(view.toBitmap(), "chat").path)
    }

    fun onShowWhiteBoardClicked() {
        CallingUtils.startWhiteboardCalling(activity, null, peer ?: return, 1, true)
    }

    fun onStartPaymentChat() {
        startActivityForResult(Intent(activity, EmployeeSelectActivity::class.java), REQUEST_CONFERENCE)
    }

    fun openWhiteboard() {
        // Works only when refresh has recorded a hint message; the hint is hidden before joining.
        val m = hintMessage ?: return
        hideHint()
        CallingUtils.startWhiteboardCalling(activity, m, peer!!, 1, false)
    }

    private inner class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced wholesale by refresh, which then calls notifyDataSetChanged.
         */
        var items = emptyList<EMMessage>()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_message, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val m = items[position]
            val body = m.body
            // The order of the checks matters: files come first, then whiteboard invitations, then
            // other invitations, then text.
            val text = when {
                body is EMNormalFileMessageBody -> "[文件] " + body.fileName
                isWhiteboard(m) -> "[白板会议邀请]"
                isInvitation(m) -> "[视频会议邀请] 点击加入"
                else -> (body as? EMTextMessageBody)?.message
            }
            (holder.itemView as TextView).apply {
                // The sender id prefixes every row; sent messages sit at the end side and received
                // ones at the start side.
                this.text = "${m.from ?: ""}: $text"
                gravity = if (m.direct() == EMMessage.Direct.SEND) Gravity.END else Gravity.START
                setOnClickListener { open(m) }
            }
        }
    }

    companion object {
        /** Marks a conference invitation as a whiteboard one (RemoteWhiteBoardActivity sets it). */
        const val CONFERENCE_TYPE = "conference_type"
        /**
         * The value of CONFERENCE_TYPE that marks an invitation as a whiteboard one.
         */
        const val WHITEBOARD = "whiteboard"
        /**
         * These request codes tell onActivityResult which picker answered.
         */
        private const val REQUEST_CONFERENCE = 1
        private const val REQUEST_REPOST = 2
    }
}
