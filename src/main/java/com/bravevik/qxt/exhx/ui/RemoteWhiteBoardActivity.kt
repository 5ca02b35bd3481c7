/*
 * Runs a shared whiteboard over a voice-only conference. onCreate either creates the conference
 * and messages the peer its id and password, or joins the one named in the extras. back is the
 * single way out for the back key, a CallingEvent and a failed create or join. It leaves the
 * conference, frees CallingUtils' state unless the screen came from a call, and finishes. Picked
 * images come back through onActivityResult, and shrink hands the screen to the float window,
 * which onDestroy unbinds.
 */
package com.bravevik.qxt.exhx.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.beans.event.CallingEvent
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.utils.ToastUtils
import com.bravevik.qxt.view.WhiteBoardImgView
import com.bravevik.qxt.view.savePng
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConference
import com.hyphenate.chat.EMConferenceManager
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMStreamParam
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemoteWhiteBoardActivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var board: WhiteBoardImgView
    private var voiceOn = true
    /**
     * Set only by a successful create or join, so back calls exitConference only when a conference
     * was actually joined.
     */
    private var joined: EMConference? = null
    private val floatWindow = FloatWindowClient(this)
    /**
     * A getter, so every use asks EMClient for the manager again instead of holding one from
     * construction time.
     */
    private val conferences get() = EMClient.getInstance().conferenceManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_white_board)
        unbinder = ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        val peer = intent.getStringExtra("CONVERSATION_ID")
        board = findViewById(R.id.wbBoard)
        board.conversationId = peer
        board.onPickImage = { startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE) }
        val create = intent.getBooleanExtra("CONFERENCE_CREATE", false)
        val callback = object : EMValueCallBack<EMConference> {
            override fun onSuccess(c: EMConference) {
                joined = c
                conferences.publish(EMStreamParam().apply { setVideoOff(true) }, null)
                // Only the creator with a known peer sends the invite. It carries the id and
                // password under the same keys that the join branch reads from its extras, plus
                // the whiteboard type mark.
                if (create && peer != null) EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(getString(R.string.chat_whiteboard_invite), peer).apply {
                    setAttribute("conference_id", c.conferenceId)
                    setAttribute("conference_passwd", c.password)
                    setAttribute(ExEaseChatFragment.CONFERENCE_TYPE, ExEaseChatFragment.WHITEBOARD)
                })
            }

            override fun onError(error: Int, errorMsg: String?) {
                ToastUtils.showToast("白板会议失败：$errorMsg")
                back()
            }
        }
        val id = intent.getStringExtra("conference_id")
        val passwd = intent.getStringExtra("conference_passwd")
        // If neither create is set nor both id and password are given, the error path runs at
        // once, so the screen shows a toast and closes.
        when {
            // The random number from 100000 to 999999 inclusive is passed as the new conference's
            // six-digit password.
            create -> conferences.createAndJoinConference(EMConferenceManager.EMConferenceType.SmallCommunication, (100000..999999).random().toString(), callback)
            id != null && passwd != null -> conferences.joinConference(id, passwd, callback)
            else -> callback.onError(0, "缺少会议信息")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker returns no data and stops here, before the request check.
        val uri: Uri = data?.data ?: return
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK) return
        // An unopenable URI, a null stream or an undecodable image all end as a null bitmap rather
        // than an exception.
        val bitmap = runCatching { contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) } }.getOrNull()
        if (bitmap == null) ToastUtils.showToast("图片读取失败") else board.image = bitmap
    }

    override fun onDestroy() {
        floatWindow.unbind()
        EventBus.getDefault().unregister(this)
        unbinder?.unbind()
        super.onDestroy()
    }

    override fun onBackPressed() = back()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallingEvent(event: CallingEvent) = back()

    fun back() {
        // joined is cleared right after this, so a later back, for example from a CallingEvent,
        // does not exit the conference twice.
        if (joined != null) conferences.exitConference(null)
        joined = null
        // A board opened from a call leaves CallingUtils' state to that call, whose own leave
        // frees it.
        if (!intent.getBooleanExtra("FROM_CALL", false)) CallingUtils.exitCalling()
        finish()
    }

    fun getScreen() {
        ToastUtils.showToast("截图已保存到 " + savePng(board.render(), "whiteboard").path)
    }

    fun setVoiceState() {
        // voiceOn starts true, so the first call closes voice transfer and shows the silent icon
        // and the mic-off description.
        voiceOn = !voiceOn
        if (voiceOn) conferences.openVoiceTransfer() else conferences.closeVoiceTransfer()
        val icon = findViewById<ImageView>(R.id.ivVoiceState)
        icon.setImageResource(if (voiceOn) android.R.drawable.ic_btn_speak_now else android.R.drawable.ic_lock_silent_mode)
        icon.contentDescription = getString(if (voiceOn) R.string.wb_mic_on else R.string.wb_mic_off)
    }

    fun shrink() = floatWindow.shrink(FloatWindowService.TYPE_CONFERENCE_WHITEBOARD)

    companion object {
        private const val REQUEST_IMAGE = 1
    }
}
