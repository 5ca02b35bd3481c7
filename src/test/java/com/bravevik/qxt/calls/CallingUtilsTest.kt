/*
 * Checks CallingUtils' one-call-at-a-time rule. While a voice call, conference or whiteboard is
 * active, a new start is refused with a toast naming the active kind, and nothing is launched. A
 * voice start from the application context, as a receiver makes, instead brings the running voice
 * screen forward in a new task. exitForceCalling finishes the running screen and clears the SDK
 * session. After exitCalling, new starts go through.
 */
package com.bravevik.qxt.calls

import android.content.Intent
import com.bravevik.qxt.TestSupport.lastToast
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.exhx.ui.RemoteWhiteBoardActivity
import com.bravevik.qxt.exhx.ui.VoiceCallActivity
import com.bravevik.qxt.exhx.ui.conference.ConferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallingUtilsTest : CallsBase() {
    @Test
    fun busySameKindBackAndForceClose() {
        CallingUtils.startVoiceCalling(host, "bob", "me")
        val voice = open<VoiceCallActivity>()
        CallingUtils.startVideoCalling(host, "bob", "me")
        CallingUtils.startConference(host, arrayListOf("bob"))
        CallingUtils.startWhiteboardCalling(host, null, "bob", 1, true)
        assertEquals("正在进行语音通话", lastToast())
        // None of the three refused starts launched a screen.
        assertNull(started())
        CallingUtils.startVoiceCalling(app, "carol", "me") // as the incoming-call receiver does
        assertEquals("返回语音通话", lastToast())
        val front = shadowOf(app).nextStartedActivity
        assertEquals(VoiceCallActivity::class.java.name, front.component!!.className)
        assertTrue(front.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Force exit has to finish the open screen as well as clear the call state.
        CallingUtils.exitForceCalling()
        assertTrue(voice.isFinishing)
        assertNull(calls.callState)
        CallingUtils.startConference(host, arrayListOf("bob"))
        val conference = open<ConferenceActivity>()
        CallingUtils.startVoiceCalling(host, "bob", "me")
        assertEquals("正在进行视频会议", lastToast())
        CallingUtils.exitForceCalling()
        assertTrue(conference.isFinishing)
        assertNull(conferences.currentConference)

        CallingUtils.startWhiteboardCalling(host, null, "bob", 1, true)
        assertEquals(RemoteWhiteBoardActivity::class.java.name, started())
        CallingUtils.startWhiteboardCalling(host, null, "bob", 1, true)
        assertEquals("正在进行白板会议", lastToast()) // a whiteboard is never brought forward
        assertNull(started())
        // Whiteboard state is cleared with exitCalling alone, after which a voice call opens
        // normally.
        CallingUtils.exitCalling()
        CallingUtils.startVoiceCalling(host, "bob", "me")
        assertEquals(VoiceCallActivity::class.java.name, started())
    }
}
