/*
 * Exercises the call screens against the IM client's call and conference managers: the call
 * chooser dialog with IP-camera discovery, the voice and video call screens, the float window
 * service and conferences. Each test starts a call through CallingUtils from CallsBase's host
 * activity, opens the screen that was started with open(), and then drives buttons with click or
 * tap, which idle the main looper so posted work runs before the next assertion. Remote events
 * come from the managers' simulate methods. CallingUtils allows only one active call at a time, so
 * a test exits or hangs up before starting another kind.
 */
package com.bravevik.qxt.calls

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bravevik.qxt.R
import com.bravevik.qxt.TestSupport
import com.bravevik.qxt.TestSupport.lastToast
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.exhx.ui.*
import com.bravevik.qxt.exhx.ui.conference.ConferenceActivity
import com.bravevik.qxt.live555.IpcCameraService
import com.bravevik.qxt.live555.RemoteIpcManager
import com.hyphenate.chat.EMCallStateChangeListener.CallState
import com.hyphenate.chat.EMClient
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallScreensTest : CallsBase() {
    /**
     * Picks out the float window among the views Robolectric's window manager holds by its close
     * button; singleOrNull gives null when none is shown and throws if two are attached.
     */
    private fun floatWindow() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
        .singleOrNull { it.findViewById<View>(R.id.ivClose) != null }

    /**
     * Reads the saved path back from the latest toast as everything after the first full-width
     * colon, so that toast must end with the path.
     */
    private fun savedFile() = File(lastToast()!!.substringAfter("："))

    @Test
    fun callDialog() {
        // Two cameras are registered so the dialog's scan finds an external source; only the first
        // URL is expected to be passed on.
        TestSupport.registerIpcService(listOf("rtsp://cam1", "rtsp://cam2"))
        val dialog = VideoCallDialog(host, "bob").apply { show() }
        val ipc = dialog.findViewById<TextView>(R.id.flVideoCallWithIpCamera)
        idle()
        // Before any scan the IP-camera entry shows its no-camera text. Tapping it starts a scan,
        // and a second click while the scan runs only shows the searching toast.
        assertTrue(ipc.text.startsWith("无外部摄像头"))
        tap(ipc)
        assertTrue(ipc.text.startsWith("正在搜索摄像头"))
        ipc.performClick()
        assertEquals("正在搜索摄像头...", lastToast())
        // Advancing the main looper clock by the scan duration ends the scan, after which the
        // entry offers a video call with the external camera.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(IpcCameraService.SCAN_MS))
        assertTrue(ipc.text.startsWith("视频聊天（外部摄像头）"))
        tap(ipc)
        assertEquals("rtsp://cam1", shadowOf(app).nextStartedActivity.getStringExtra("ipc_url"))
        // The voice, video and USB entries each start a screen. The USB entry passes the literal
        // "USB" as ipc_url and the others pass none. exitCalling before each tap clears the
        // previous start, so the tap is not refused as busy.
        for ((id, url) in listOf(R.id.flVoiceCall to null, R.id.flVideoCall to null, R.id.flVideoCallWithUsbCamera to "USB")) {
            CallingUtils.exitCalling()
            tap(dialog.findViewById(id))
            val intent = shadowOf(app).nextStartedActivity
            val screen = if (id == R.id.flVoiceCall) VoiceCallActivity::class.java else VideoCallActivity::class.java
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("ipc_url"))
        }
        dialog.dismiss()
        // Dismissing the dialog has to release the remote IP-camera binding.
        assertFalse(RemoteIpcManager.isReady())
    }

    @Test
    fun voiceCall() {
        CallingUtils.startVoiceCalling(host, "bob", "me")
        val screen = Robolectric.buildActivity(VoiceCallActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val call = screen.get()
        calls.simulateRemoteAnswer()
        // After the remote answer, the rotation must keep the same activity instance, and the
        // state line must then show the talking text for bob.
        screen.configurationChange(Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertSame(call, screen.get())
        assertEquals(call.getString(R.string.call_state_talking, "bob"), call.findViewById<TextView>(R.id.tvCallState).text.toString())
        val states = ArrayList<CallState>()
        calls.addCallStateChangeListener { state, _ -> states += state }
        // Two taps on the silence button pause and then resume the voice stream, and the listener
        // sees the two states in that order.
        click(call, R.id.ivSilence)
        click(call, R.id.ivSilence)
        assertEquals(listOf(CallState.VOICE_PAUSE, CallState.VOICE_RESUME), states)
        click(call, R.id.ivSpeakerOn)
        assertTrue((app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn)
        // The second tap stops recording, and the saved file, whose path is taken from the toast,
        // names the peer.
        click(call, R.id.ivRecordVoice)
        click(call, R.id.ivRecordVoice)
        assertTrue(savedFile().readText().contains("peer=bob"))
        click(call, R.id.ivShowWhiteBoard)
        open<RemoteWhiteBoardActivity>().back()
        // A video call started while the voice call is active is refused with the busy toast
        // instead of opening a screen.
        CallingUtils.startVideoCalling(host, "bob", "me")
        assertEquals("正在进行语音通话", lastToast())
        // With overlay permission granted, back moves the call into a float window instead of
        // finishing it. Closing that window brings the voice screen forward again and removes the
        // window.
        ShadowSettings.setCanDrawOverlays(true)
        call.onBackPressed()
        idle()
        assertFalse(call.isFinishing)
        tap(floatWindow()!!.findViewById(R.id.ivClose))
        assertEquals(VoiceCallActivity::class.java.name, started())
        assertNull(floatWindow())
        calls.simulateRemoteHangup()
        assertTrue(call.isFinishing)
        // An incoming voice call from dave opens with the hang-up button hidden until it is
        // answered; answering sets the state to ACCEPTED.
        calls.simulateIncomingCall("dave", false)
        idle()
        val voice = open<VoiceCallActivity>()
        assertEquals(View.GONE, voice.findViewById<View>(R.id.ivHangUp).visibility)
        click(voice, R.id.ivAnswer)
        assertEquals(CallState.ACCEPTED, calls.callState)
        click(voice, R.id.ivHangUp)
        assertTrue(voice.isFinishing)
        // The earlier calls have ended, so a new video call is no longer refused and opens the
        // video screen.
        CallingUtils.startVideoCalling(host, "carol", "me")
        assertEquals(VideoCallActivity::class.java.name, started())
    }

    @Test
    fun incomingVideoAndOutgoingError() {
        // Rejecting an incoming video call finishes the screen and clears the call state. A call
        // to oneself then fails: the voice screen finishes and the SDK's error text appears as the
        // toast.
        calls.simulateIncomingCall("carol", true)
        idle()
        val video = open<VideoCallActivity>()
        click(video, R.id.ivReject)
        assertTrue(video.isFinishing)
        assertNull(calls.callState)
        CallingUtils.startVoiceCalling(host, "me", "me")
        assertTrue(open<VoiceCallActivity>().isFinishing)
        assertEquals("invalid callee: me", lastToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun videoCall() {
        // The fourth argument becomes the call's external video source.
        CallingUtils.startVideoCalling(host, "bob", "me", "rtsp://cam1")
        val call = open<VideoCallActivity>()
        assertTrue(calls.isVideoCall)
        assertEquals("rtsp://cam1", calls.callOptions.externalVideoSource)
        click(call, R.id.ivSwitchCamera)
        assertEquals(0, calls.cameraFacing)
        // Each tap on the mask toggles whether the control bar is visible.
        click(call, R.id.clMask)
        assertEquals(View.GONE, call.findViewById<View>(R.id.llControls).visibility)
        click(call, R.id.clMask)
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.llControls).visibility)
        click(call, R.id.ivScreenShot)
        // A PNG file starts with one non-ASCII byte followed by the letters "PNG", so bytes 1 to 3
        // check that the screenshot was saved as PNG.
        assertEquals("PNG", String(savedFile().readBytes(), 1, 3))
        ShadowSettings.setCanDrawOverlays(true)
        click(call, R.id.ivTurningToFloatWindow)
        // Measured with bounds of at most 1000 px, the float window has to come out smaller than
        // that in both directions, so it does not take the whole area.
        val window = floatWindow()!!.apply { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST)) }
        assertTrue(window.measuredWidth < 1000 && window.measuredHeight < 1000)
        click(call, R.id.ivHangUp)
        assertTrue(call.isFinishing)
        assertNull(calls.callState)
    }

    @Test
    fun floatWindowService() {
        // Without overlay permission, binding shows no window. After permission is granted, the
        // type extra is the list index, so each pass binds with one type and checks that closing
        // the window reaches the binder's listener and restarts that type's screen.
        val service = Robolectric.setupService(FloatWindowService::class.java)
        service.onBind(Intent())
        assertNull(floatWindow())
        service.onUnbind(null)
        ShadowSettings.setCanDrawOverlays(true)
        // by type: TYPE_VIDEO, TYPE_AUDIO, TYPE_CONFERENCE_VIDEO, TYPE_CONFERENCE_WHITEBOARD
        listOf(VideoCallActivity::class.java, VoiceCallActivity::class.java, ConferenceActivity::class.java, RemoteWhiteBoardActivity::class.java).forEachIndexed { type, screen ->
            val intent = Intent().putExtra("FLOAT_WINDOW_TYPE", type)
            // Binding a second time must reuse the window, because floatWindow() throws if two
            // close buttons are attached.
            service.onBind(intent)
            val binder = service.onBind(intent) as FloatWindowService.FloatWindowBinder
            var closed = false
            binder.listener = object : FloatWindowService.FloatWindowCloseListener { override fun onClosed() { closed = true } }
            floatWindow()!!.findViewById<View>(R.id.ivClose).performClick()
            assertTrue(closed)
            assertEquals(screen.name, started())
            service.onUnbind(intent)
            assertNull(floatWindow())
        }
    }

    @Test
    fun conference() {
        // Starting a conference sends each member an invitation message that carries the
        // conference id and password as attributes.
        CallingUtils.startConference(host, arrayListOf("bob", "carol"))
        val first = open<ConferenceActivity>()
        val conference = conferences.currentConference!!
        val invitation = EMClient.getInstance().chatManager().getConversation("bob").lastMessage
        assertEquals(conference.conferenceId, invitation.getStringAttribute("conference_id"))
        assertEquals(conference.password, invitation.getStringAttribute("conference_passwd"))
        // Once bob joins, exactly one subscribed stream exists, and it is bob's.
        conferences.simulateMemberJoined("bob")
        idle()
        val bob = conferences.subscribedStreamMap.values.single()
        ShadowSettings.setCanDrawOverlays(true)
        // With overlay permission, back shrinks the conference into the float window service as
        // conference video, showing bob's stream.
        first.onBackPressed()
        val shrink = shadowOf(app).nextStartedService
        assertEquals(FloatWindowService.TYPE_CONFERENCE_VIDEO, shrink.getIntExtra("FLOAT_WINDOW_TYPE", -1))
        assertEquals(bob.streamId, shrink.getStringExtra("stream_id"))
        click(first, R.id.ivHangUp)
        assertTrue(first.isFinishing)
        assertNull(conferences.currentConference)
        // Rejoining through the invitation with its id and password enters the same conference,
        // and bob's stream is subscribed again.
        CallingUtils.startConference(host, conference.conferenceId, conference.password, invitation, "bob")
        open<ConferenceActivity>()
        idle()
        assertEquals(conference.conferenceId, conferences.currentConference.conferenceId)
        assertEquals("bob", conferences.subscribedStreamMap.values.single().username)
    }
}
