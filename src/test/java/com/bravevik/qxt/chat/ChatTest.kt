/*
 * Tests the one-to-one chat screen and the file details screen against the IM client. It covers
 * listing and sending messages, opening conference invitations from the list, downloading and
 * favouriting files from the stub server, the whiteboard hint, forwarding and screenshots. The
 * top-level helpers sign in with cleared conversations, deliver incoming messages from PEER, and
 * open the chat for PEER. Downloads and store calls run off the main thread, so those steps wait
 * with TestSupport.idleUntil.
 */
package com.bravevik.qxt.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.bravevik.qxt.R
import com.bravevik.qxt.TestSupport
import com.bravevik.qxt.db.AppDatabase
import com.bravevik.qxt.exhx.ui.*
import com.bravevik.qxt.exhx.CallingUtils
import com.hyphenate.chat.*
import com.bravevik.qxt.favourites.io
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

const val PEER = "peer1"

fun imSignIn(user: String = "me") {
    val client = EMClient.getInstance()
    // Every conversation is emptied, because the tests assert exact item counts and list
    // positions.
    client.logout(true)
    client.chatManager().allConversations.values.forEach { it.clearAllMessages() }
    client.createAccount(user, "pw")
    client.login(user, "pw", null)
}

/**
 * Builds an incoming message from PEER with a text body unless another body is given, adds string
 * attributes, and delivers it through the chat manager so an open chat receives it.
 */
fun receive(text: String, vararg attrs: Pair<String, String>, body: EMMessageBody = EMTextMessageBody(text)): EMMessage =
        EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
            from = PEER
            addBody(body)
            attrs.forEach { setAttribute(it.first, it.second) }
            EMClient.getInstance().chatManager().receiveMessage(this)
        }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

fun openChat(): Activity = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("CONVERSATION_ID", PEER)).setup().get()

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private fun conversation(id: String = PEER) = EMClient.getInstance().chatManager().getConversation(id, EMConversation.EMConversationType.Chat, true)

    @Before
    fun setUp() {
        TestSupport.setUp()
        imSignIn()
    }

    private fun Activity.clickItem(position: Int) {
        val list = findViewById<RecyclerView>(R.id.rvMessages)
        // Measuring and laying out the list here makes it bind holders for the newly added
        // messages; findViewHolderForAdapterPosition returns null for a position that was not laid
        // out.
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun listsSendsAndOpensMessagesAndFiles() {
        val chat = openChat()
        receive("hello")
        assertEquals(1, chat.findViewById<RecyclerView>(R.id.rvMessages).adapter!!.itemCount)
        // Sending empty input only shows the prompt toast; nothing is sent.
        chat.click(R.id.tvSend)
        assertEquals("请输入消息", TestSupport.lastToast())
        chat.findViewById<EditText>(R.id.etMessage).setText("hi")
        chat.click(R.id.tvSend)
        assertEquals("hi", (conversation().lastMessage.body as EMTextMessageBody).message)

        // This invitation lands at position 2, after hello and the sent hi. Tapping it starts the
        // conference with its id, and exitCalling clears that start so later calls are not
        // refused.
        receive("", "conference_id" to "c9", "conference_passwd" to "pw")
        chat.clickItem(2)
        assertEquals("c9", shadowOf(chat).nextStartedActivity.getStringExtra("conference_id"))
        CallingUtils.exitCalling()

        TestSupport.server.files["doc.txt"] = "hello".toByteArray()
        // The body takes its name and 5-byte size from the local file. Its local path is then
        // cleared, so opening has to fetch remoteUrl from the stub server. The second message
        // points at a path the server holds no file for.
        val local = File(kotlin.io.path.createTempDirectory().toFile(), "Q&A.txt").apply { writeText("hello") }
        receive("", body = EMNormalFileMessageBody(local).apply { localUrl = null; remoteUrl = "/files/doc.txt" })
        receive("", body = EMNormalFileMessageBody(local).apply { localUrl = null; remoteUrl = "/files/gone.txt" })
        chat.clickItem(3)
        fun details() = Robolectric.buildActivity(ChatFileDetailsActiivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        val details = details()
        assertEquals("Q&A.txt", details.findViewById<TextView>(R.id.tvFileName).text.toString())
        assertTrue(details.findViewById<TextView>(R.id.tvFileSize).text.startsWith("5"))
        details.click(R.id.bt_file_open)
        // The download runs on another thread; the wait lasts until the view intent is recorded.
        TestSupport.idleUntil { shadowOf(details).peekNextStartedActivity() != null }
        val view = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "content", view.action to view.data!!.scheme)

        // Favouriting stores one row, found by searching the file name, with the peer as sender
        // and both the remote path and a local path in its JSON.
        details.click(R.id.ivMore)
        TestSupport.idleUntil { TestSupport.lastToast() == "已收藏" }
        val dao = AppDatabase.getInstance(details).collectDao()
        val saved = io { dao.getSearchList("Q&A", 1, 10).blockingGet() }.single()
        assertTrue(saved.fromName == PEER && saved.typeContentJson!!.contains("/files/doc.txt") && saved.typeContentJson!!.contains("localPath"))
        // The remark is edited and the toasts are reset so the next wait sees a fresh toast.
        // Favouriting again must keep the single row and the edited remark.
        io { dao.updateRemark(saved.id!!, "季度报告") }
        ShadowToast.reset()
        details.click(R.id.ivMore)
        TestSupport.idleUntil { TestSupport.lastToast() == "已收藏" }
        assertEquals("季度报告", io { dao.getSearchList("Q&A", 1, 10).blockingGet() }.single().remark)

        // Position 4 is the message for the missing file, so opening it ends in the
        // download-failure toast.
        chat.clickItem(4)
        details().click(R.id.bt_file_open)
        TestSupport.idleUntil { TestSupport.lastToast() == "下载失败" }
    }

    @Test
    fun whiteboardHintMenuAndBack() {
        // The controller is kept so the screen can later be paused and resumed.
        val screen = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("CONVERSATION_ID", PEER)).setup()
        val chat = screen.get()
        val hint = chat.findViewById<View>(R.id.llWhiteboardHint)
        // An invitation whose type is whiteboard shows the hint bar. Closing the bar hides it, a
        // new invitation shows it again, and tapping it starts that conference.
        val invite = arrayOf("conference_id" to "w1", "conference_passwd" to "pw", ExEaseChatFragment.CONFERENCE_TYPE to ExEaseChatFragment.WHITEBOARD)
        receive("", *invite)
        assertEquals(View.VISIBLE, hint.visibility)
        chat.click(R.id.ivHintClose)
        assertEquals(View.GONE, hint.visibility)
        receive("", *invite)
        chat.click(R.id.tvWhiteboardHint)
        assertEquals("w1", shadowOf(chat).nextStartedActivity.getStringExtra("conference_id"))
        CallingUtils.exitCalling()

        // Opening a whiteboard from the chat and backing out adds its invitation, which the list
        // shows after a pause and resume, next to the two received invitations.
        chat.click(R.id.ivShowWhiteBoard)
        Robolectric.buildActivity(RemoteWhiteBoardActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get().back()
        screen.pause().resume()
        assertEquals(3, chat.findViewById<RecyclerView>(R.id.rvMessages).adapter!!.itemCount) // the board's invitation
        // The menu opens the call chooser dialog addressed to PEER.
        chat.click(R.id.ivMenu)
        assertEquals(PEER, (ShadowDialog.getLatestDialog() as VideoCallDialog).toChatUsername)
        chat.click(R.id.ivBack)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun conferenceRepostAndScreenshot() {
        val chat = openChat()
        // With no messages, repost only shows a toast and starts no screen.
        chat.click(R.id.tvRepost)
        assertEquals("没有可转发的消息", TestSupport.lastToast())
        assertNull(shadowOf(chat).nextStartedActivity)

        // The picked users are added after PEER, and the list is handed to the next screen as
        // friend_imname_array.
        chat.click(R.id.ivStartPaymentChat)
        val pick = Intent().putStringArrayListExtra("im_users", arrayListOf("e1", "e2"))
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivity, Activity.RESULT_OK, pick)
        assertEquals(listOf(PEER, "e1", "e2"), shadowOf(chat).nextStartedActivity.getStringArrayListExtra("friend_imname_array"))

        receive("hello")
        receive("", "conference_id" to "c1", "conference_passwd" to "pw")
        // A cancelled selection forwards nothing. Choosing f1 forwards both messages in their
        // order, and the invitation keeps its conference attribute.
        chat.click(R.id.tvRepost)
        val select = shadowOf(chat).nextStartedActivity
        shadowOf(chat).receiveResult(select, Activity.RESULT_CANCELED, null)
        assertEquals(0, conversation("f1").allMsgCount)
        shadowOf(chat).receiveResult(select, Activity.RESULT_OK, Intent().putStringArrayListExtra("im_users", arrayListOf("f1")))
        val forwarded = conversation("f1").allMessages
        assertEquals("hello", (forwarded[0].body as EMTextMessageBody).message)
        assertEquals("c1", forwarded[1].getStringAttribute("conference_id", null))

        chat.click(R.id.llPrintScreen)
        // The screenshot path is whatever follows the prefix in the toast, and the file must not
        // be empty.
        assertTrue(File(TestSupport.lastToast()!!.substringAfter("截图已保存到 ")).length() > 0)
    }
}
