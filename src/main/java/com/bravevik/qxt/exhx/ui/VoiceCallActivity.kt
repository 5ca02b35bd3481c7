/*
 * Holds the call screen shared by the voice and video activities, and the client that shrinks a
 * screen into the float window service. BaseCallActivity places an outgoing call or takes over the
 * ringing one in onCreate. It redraws its buttons and status on each call state change, and sends
 * hang-up, reject, errors, disconnection and any CallingEvent into leave. Back does not end the
 * call; it shrinks the screen into an overlay, which onResume unbinds when the screen returns.
 * FloatWindowClient keeps at most one binding and drops it on the overlay's close or on the
 * screen's return or destroy.
 */
package com.bravevik.qxt.exhx.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.beans.event.CallingEvent
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.utils.ToastUtils
import com.hyphenate.chat.EMCallManager
import com.hyphenate.chat.EMCallStateChangeListener
import com.hyphenate.chat.EMCallStateChangeListener.CallState
import com.hyphenate.chat.EMClient
import com.hyphenate.exceptions.EMNoActiveCallException
import com.hyphenate.exceptions.HyphenateException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Passes video false, so no external source is set and makeVoiceCall places the call.
 */
class VoiceCallActivity : BaseCallActivity(R.layout.activity_voice_call, false)

/** The voice and video call screens: place or answer the call of CallingUtils' extras, its controls, and every way out. */
abstract class BaseCallActivity(private val layout: Int, private val video: Boolean) : Activity() {
    private var unbinder: Unbinder? = null
    protected val calls: EMCallManager = EMClient.getInstance().callManager()
    private val floatWindow = FloatWindowClient(this)
    private var incoming = false
    /**
     * Becomes true only once a call is placed or taken over. leave calls endCall only then, so a
     * failed start never ends a call.
     */
    private var inCall = false
    private var peer: String? = null
    private var muted = false
    private var recording = false
    /**
     * The work is posted to the UI thread because it touches views. DISCONNECTED leaves the
     * screen, and every other state redraws it.
     */
    private val stateListener = EMCallStateChangeListener { state, _ ->
        runOnUiThread { if (state == CallState.DISCONNECTED) leave() else render() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        unbinder = ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        // Added before any call is placed, so state changes of this call reach render; onDestroy
        // removes it.
        calls.addCallStateChangeListener(stateListener)
        incoming = intent.getBooleanExtra("is_in_comming", false)
        peer = intent.getStringExtra("to_user_id")
        try {
            // For video, the ipc_url extra becomes the external video source before any call is
            // made.
            if (video) calls.callOptions.externalVideoSource = intent.getStringExtra("ipc_url")
            when {
                // An incoming call is already ringing, so nothing is placed and the peer comes
                // from the SDK. With no current call, the thrown exception leads to leave with its
                // message.
                incoming -> peer = calls.currentCallRemote ?: throw EMNoActiveCallException(1, "来电已结束")
                video -> calls.makeVideoCall(peer)
                else -> calls.makeVoiceCall(peer)
            }
        } catch (e: HyphenateException) {
            // This returns Unit out of onCreate, so inCall stays false and render is skipped.
            return leave(e.message)
        }
        inCall = true
        render()
    }

    override fun onResume() {
        super.onResume()
        floatWindow.unbind()
    }

    override fun onDestroy() {
        floatWindow.unbind()
        calls.removeCallStateChangeListener(stateListener)
        EventBus.getDefault().unregister(this)
        unbinder?.unbind()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallingEvent(event: CallingEvent) = leave()

    /** Every way out: frees CallingUtils' state, closes the screen and ends this screen's call if still on. */
    private fun leave(message: String? = null) {
        // Guards against a second way out, for example a DISCONNECTED state arriving after hang-up
        // has already finished the screen.
        if (isFinishing) return
        message?.let { ToastUtils.showToast(it) }
        CallingUtils.exitCalling()
        finish()
        if (inCall) calls.endCall()
    }

    private fun render() {
        // The code treats an incoming call in CONNECTED state as ringing, and only then shows
        // answer and reject. ACCEPTED picks the talking text and anything else the dialing text.
        // Example: an outgoing call in CONNECTED shows hang-up with the dialing text.
        val ringing = incoming && calls.callState == CallState.CONNECTED
        show(R.id.ivAnswer, ringing)
        show(R.id.ivReject, ringing)
        show(R.id.ivHangUp, !ringing)
        val text = when {
            ringing -> R.string.call_state_ringing
            calls.callState == CallState.ACCEPTED -> R.string.call_state_talking
            else -> R.string.call_state_dialing
        }
        // peer fills the string's format argument. The text is set only when the layout has the
        // state view.
        findViewById<TextView>(R.id.tvCallState)?.text = getString(text, peer)
    }

    private fun show(id: Int, visible: Boolean) {
        findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onAnswerClicked() {
        try {
            calls.answerCall()
        } catch (e: HyphenateException) {
            leave(e.message)
        }
    }

    fun onRejectClicked() {
        // A failing reject is ignored, so the screen still leaves.
        runCatching { calls.rejectCall() }
        leave()
    }

    fun onHangUpClicked() = leave()

    fun onSilenceClicked() {
        muted = !muted
        // muted starts false, so the first tap pauses voice transfer.
        if (muted) calls.pauseVoiceTransfer() else calls.resumeVoiceTransfer()
        ToastUtils.showToast(if (muted) "已静音" else "已取消静音")
    }

    fun onSpeekerOnClicked() {
        val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // This flips the system AudioManager's speakerphone state, and the toast reads the state
        // back after the change.
        audio.isSpeakerphoneOn = !audio.isSpeakerphoneOn
        ToastUtils.showToast(if (audio.isSpeakerphoneOn) "免提已打开" else "免提已关闭")
    }

    fun onRecordVideoClicked() {
        recording = !recording
        if (recording) {
            // Recordings go under a records path in the app's files directory. When
            // stopVideoRecord returns null, the fallback toast is shown instead of a path.
            calls.startVideoRecord(File(filesDir, "records").path)
            ToastUtils.showToast("开始录制")
        } else {
            ToastUtils.showToast(calls.stopVideoRecord()?.let { "录制已保存：$it" } ?: "录制失败")
        }
    }

    /**
     * Back keeps the call running and only moves the screen into the overlay.
     */
    override fun onBackPressed() = onTurningToFloatWindow()

    fun onTurningToFloatWindow() = floatWindow.shrink(if (video) FloatWindowService.TYPE_VIDEO else FloatWindowService.TYPE_AUDIO)

    fun onShowWhiteBoardClicked() {
        // Straight to the board, which leaves CallingUtils' state to this call: startWhiteboardCalling refuses while it is on.
        startActivity(Intent(this, RemoteWhiteBoardActivity::class.java).putExtra("CONVERSATION_ID", peer).putExtra("CONFERENCE_CREATE", true).putExtra("FROM_CALL", true))
    }
}

/** Shrinks a screen into FloatWindowService's overlay; the overlay's close, or the screen's return, unbinds it. */
class FloatWindowClient(private val activity: Activity) : ServiceConnection {
    /**
     * Set from bindService's result, so a refused bind is never unbound; unbind clears it in every
     * case.
     */
    private var bound = false

    fun shrink(type: Int, streamId: String? = null) {
        // From Android M on, drawing overlays needs a permission the user grants. Without it the
        // user is sent to the settings page, and nothing is bound or moved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            ToastUtils.showToast("请允许显示悬浮窗")
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
            return
        }
        val intent = Intent(activity, FloatWindowService::class.java).putExtra("FLOAT_WINDOW_TYPE", type).putExtra("stream_id", streamId)
        // A second shrink while bound keeps the existing binding, so its new type and stream
        // extras are not sent to the service.
        if (!bound) bound = activity.bindService(intent, this, Context.BIND_AUTO_CREATE)
        // The screen goes to the background without finishing, so its call or conference keeps
        // running behind the overlay.
        activity.moveTaskToBack(true)
    }

    fun unbind() {
        if (bound) activity.unbindService(this)
        bound = false
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        (service as? FloatWindowService.FloatWindowBinder)?.listener = object : FloatWindowService.FloatWindowCloseListener {
            override fun onClosed() = unbind()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
}
