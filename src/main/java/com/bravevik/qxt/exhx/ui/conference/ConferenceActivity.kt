/*
 * Runs a multi-party video conference screen. onCreate joins the conference named in the extras,
 * or creates one and messages each invitee its id and password, then publishes the local stream.
 * The stream list is rebuilt from the SDK's subscribed and available maps on every add, remove,
 * join and resume, and each bound grid cell subscribes its stream into its own view. A failed join
 * or create closes the screen, while other SDK errors only show a toast. Hang-up and any
 * CallingEvent go through leave, and back shrinks the screen into the float window.
 */
package com.bravevik.qxt.exhx.ui.conference

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravevik.qxt.R
import com.bravevik.qxt.beans.event.CallingEvent
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.exhx.ui.FloatWindowClient
import com.bravevik.qxt.exhx.ui.FloatWindowService
import com.bravevik.qxt.utils.ToastUtils
import com.hyphenate.EMConferenceListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConference
import com.hyphenate.chat.EMConferenceManager
import com.hyphenate.chat.EMConferenceStream
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMStreamParam
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Creates a conference and invites friend_imname_array, or joins conference_id; shows and subscribes the streams. */
class ConferenceActivity : Activity() {
    private val conferences = EMClient.getInstance().conferenceManager()
    private val floatWindow = FloatWindowClient(this)
    /**
     * refresh sorts this list by streamId, so grid positions stay stable across rebuilds whatever
     * order the SDK maps use.
     */
    private val streams = ArrayList<EMConferenceStream>()
    private var joined = false

    private val listener = object : EMConferenceListener {
        // Each add or remove rebuilds the whole list on the UI thread instead of patching it.
        override fun onStreamAdded(stream: EMConferenceStream) = runOnUiThread { refresh() }
        override fun onStreamRemoved(stream: EMConferenceStream) = runOnUiThread { refresh() }
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = streams.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_conference_stream, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val stream = streams[position]
            holder.itemView.findViewById<TextView>(R.id.tvName).text = stream.username
            // Subscribes again on every bind, including the rebinds after each refresh. Errors
            // only show a toast, because callback() is not fatal by default.
            conferences.subscribe(stream, holder.itemView.findViewById(R.id.svStream), callback())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conference)
        EventBus.getDefault().register(this)
        conferences.addConferenceListener(listener)
        val list = findViewById<RecyclerView>(R.id.rvStreams)!!
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = adapter
        findViewById<View>(R.id.ivHangUp)!!.setOnClickListener { leave() }
        val id = intent.getStringExtra("conference_id")
        val invitees = intent.getStringArrayListExtra("friend_imname_array")
        when {
            // A given conference_id takes precedence over an invitee list, and joining sends no
            // invites.
            id != null -> conferences.joinConference(id, intent.getStringExtra("conference_passwd"), callback(true) { c: EMConference -> joined(c, emptyList()) })
            // The random number from 100000 to 999999 is passed as the six-digit password.
            invitees != null -> conferences.createAndJoinConference(EMConferenceManager.EMConferenceType.SmallCommunication,
                (100000..999999).random().toString(), callback(true) { c: EMConference -> joined(c, invitees) })
            else -> leave("没有要加入的会议")
        }
    }

    override fun onResume() {
        super.onResume()
        floatWindow.unbind()
        // The float window may have taken a view; the screen takes them back.
        conferences.setLocalSurfaceView(findViewById(R.id.svLocal))
        // Before the join there is nothing to list, so resume rebuilds the list only once joined.
        if (joined) refresh()
    }

    override fun onDestroy() {
        floatWindow.unbind()
        conferences.removeConferenceListener(listener)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = floatWindow.shrink(FloatWindowService.TYPE_CONFERENCE_VIDEO, streams.firstOrNull()?.streamId)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallingEvent(event: CallingEvent) = leave()

    private fun joined(conference: EMConference, invitees: List<String>) {
        joined = true
        // A publish failure is not fatal: it shows a toast and the screen stays in the conference.
        conferences.publish(EMStreamParam(), callback())
        for (user in invitees) {
            // Each invitee gets its own text message, carrying the id and password under the keys
            // that the join branch reads from its extras.
            val message = EMMessage.createTxtSendMessage("邀请你加入视频会议", user)
            message.setAttribute("conference_id", conference.conferenceId)
            message.setAttribute("conference_passwd", conference.password)
            EMClient.getInstance().chatManager().sendMessage(message)
        }
        findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.conference_title, conference.conferenceId)
        refresh()
    }

    private fun refresh() {
        streams.clear()
        // When a stream id is in both maps, the available map's entry wins, because the right side
        // of + overrides. The merged values are then sorted.
        streams.addAll((conferences.subscribedStreamMap + conferences.availableStreamMap).values.sortedBy { it.streamId })
        adapter.notifyDataSetChanged()
    }

    /** Every way out: exits the conference, frees CallingUtils' state and closes the screen. */
    private fun leave(message: String? = null) {
        if (isFinishing) return
        message?.let { ToastUtils.showToast(it) }
        // The flag is cleared at once, so a later leave does not exit again; an exit error only
        // shows a toast.
        if (joined) conferences.exitConference(callback())
        joined = false
        CallingUtils.exitCalling()
        finish()
    }

    /**
     * Runs both outcomes of an SDK value callback on the UI thread. With fatal, an error closes
     * the screen with the SDK's message. Otherwise it shows that message, or a fallback text when
     * the message is null.
     */
    private fun <T> callback(fatal: Boolean = false, onSuccess: (T) -> Unit = {}) = object : EMValueCallBack<T> {
        override fun onSuccess(value: T) = runOnUiThread { onSuccess(value) }
        override fun onError(error: Int, errorMsg: String?) = runOnUiThread { if (fatal) leave(errorMsg) else ToastUtils.showToast(errorMsg ?: "会议出错") }
    }
}
