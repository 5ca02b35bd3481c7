/*
 * Robolectric tests drive the whiteboard feature from the chat screen: it starts the board
 * activity, which creates or joins a conference and sends or acts on an invitation message, then
 * toggles the mic, takes a screenshot, shrinks into a floating window service and leaves. A
 * separate test draws directly on a WhiteBoardImgView and reads back rendered pixels to check
 * colours, stroke width, eraser, undo and clear. Each test starts after TestSupport.setUp and a
 * sign-in, and the helpers open the board from whatever intent the chat screen last started, so
 * they must follow a click that starts it.
 */
package com.bravevik.qxt.whiteboard

import android.app.Activity
import android.content.*
import android.graphics.*
import android.net.Uri
import android.view.*
import com.bravevik.qxt.R
import com.bravevik.qxt.TestSupport
import com.bravevik.qxt.chat.*
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.exhx.ui.*
import com.bravevik.qxt.exhx.ui.ExEaseChatFragment.Companion.CONFERENCE_TYPE
import com.bravevik.qxt.exhx.ui.ExEaseChatFragment.Companion.WHITEBOARD
import com.bravevik.qxt.view.WhiteBoardImgView
import com.hyphenate.chat.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhiteBoardTest {
    private val conferences get() = EMClient.getInstance().conferenceManager()

    @Before
    fun setUp() {
        TestSupport.setUp()
        // Every test begins signed in as the default user; the join test switches users itself and
        // signs back in.
        imSignIn()
    }

    /**
     * Builds the activity with the given intent, runs it through its creation lifecycle and
     * returns the live instance.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(RemoteWhiteBoardActivity::class.java, intent).setup().get()

    private fun createFromChat(): Activity {
        val chat = openChat()
        chat.click(R.id.ivShowWhiteBoard)
        // nextStartedActivity takes the intent the chat click fired off the queue, so each call
        // needs a fresh click.
        return open(shadowOf(chat).nextStartedActivity)
    }

    /**
     * The saved file's path is whatever follows the marker text in the last toast; the !! fails
     * the test if no toast was shown.
     */
    private fun savedFile() = File(TestSupport.lastToast()!!.substringAfter("到 "))

    @Test
    fun createInviteMicScreenshotShrinkAndLeave() {
        val board = createFromChat()
        // Creating the board sends an invitation into the chat with PEER, so the last message
        // there carries the new conference's id, password and type.
        val invite = EMClient.getInstance().chatManager().getConversation(PEER).lastMessage
        assertEquals(conferences.currentConference.conferenceId, invite.getStringAttribute("conference_id"))
        assertEquals(conferences.currentConference.password, invite.getStringAttribute("conference_passwd"))
        assertEquals(WHITEBOARD, invite.getStringAttribute(CONFERENCE_TYPE))

        // Two clicks take the mic from on to off and back, and the content description is checked
        // after each, so both directions of the toggle are covered.
        for (state in listOf(R.string.wb_mic_off, R.string.wb_mic_on)) {
            board.click(R.id.ivVoiceState)
            assertEquals(board.getString(state), board.findViewById<View>(R.id.ivVoiceState).contentDescription)
        }
        board.click(R.id.llPrintScreen)
        assertTrue(savedFile().length() > 0)

        // Without overlay permission, the first shrink only shows a toast asking for it;
        // permission is granted afterwards so that the second click goes through.
        board.click(R.id.ivShrink)
        assertEquals("请允许显示悬浮窗", TestSupport.lastToast())
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication()
        val service = Intent(app, FloatWindowService::class.java).putExtra("FLOAT_WINDOW_TYPE", FloatWindowService.TYPE_CONFERENCE_WHITEBOARD)
        // The service is created by hand and its binder is registered with the shadow application,
        // so the activity's bindService receives this binder and the test can inspect its
        // listener.
        val binder = Robolectric.buildService(FloatWindowService::class.java, service).create().get().onBind(service) as FloatWindowService.FloatWindowBinder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FloatWindowService::class.java), binder)
        board.click(R.id.ivShrink)
        assertNotNull(binder.listener)
        binder.notifyClosed()
        // Closing the float window must make the activity unbind exactly once.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)

        board.click(R.id.ivBack)
        assertTrue(board.isFinishing)
        assertNull(conferences.currentConference)
        // Creating again succeeds only because leaving cleared the current conference; otherwise
        // the manager would refuse with "already in conference".
        createFromChat()
        assertNotNull(conferences.currentConference)
    }

    @Test
    fun joinsFromInvitationAndClosesOnCallingEvent() {
        // A second user hosts the conference with password pw, so the default user can join it as
        // a guest.
        imSignIn("host")
        conferences.createAndJoinConference(EMConferenceManager.EMConferenceType.SmallCommunication, "pw", null)
        val id = conferences.currentConference.conferenceId
        // The extra member keeps the conference alive: when the host is signed out on the next
        // sign-in, leave removes the host, but the member count is still 1, not 0.
        conferences.simulateMemberJoined("other")
        imSignIn()
        val chat = openChat()
        // Each call receives an invitation with the given password, taps the chat's whiteboard
        // hint and opens the activity that tap starts.
        fun join(pw: String): Activity {
            receive("", "conference_id" to id, "conference_passwd" to pw, CONFERENCE_TYPE to WHITEBOARD)
            chat.click(R.id.tvWhiteboardHint)
            return open(shadowOf(chat).nextStartedActivity)
        }
        // A wrong password makes the join fail, so the activity finishes at once and the toast
        // shows the manager's error text after a prefix.
        assertTrue(join("bad").isFinishing)
        assertEquals("白板会议失败：wrong conference password", TestSupport.lastToast())
        val board = join("pw")
        assertEquals(id, conferences.currentConference.conferenceId)
        // Forcing calls to end must also close an open board and leave its conference.
        CallingUtils.exitForceCalling()
        assertTrue(board.isFinishing)
        assertNull(conferences.currentConference)
    }

    @Test
    fun drawsWithColoursWidthsEraserUndoAndClear() {
        // A bare activity hosts the view, so the drawing tools are tested with no conference at
        // all.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = WhiteBoardImgView(activity)
        activity.setContentView(view)
        // A fixed 300 by 300 layout gives known coordinates for the strokes and the pixel reads.
        val exactly = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        view.measure(exactly, exactly)
        view.layout(0, 0, 300, 300)
        // Each stroke is a horizontal line at height y going from x 20 through 150 to 280, so the
        // sampled column, x 100, lies on it.
        fun stroke(y: Float) = listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 280f)
                .forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it.first, it.second, y, 0)) }
        fun pixel(y: Int) = view.render().getPixel(100, y)

        stroke(30f)
        assertEquals(Color.BLACK, pixel(30))
        activity.click(R.id.ivPalette)
        assertEquals(View.VISIBLE, view.llMenuColorSize.visibility)
        activity.click(R.id.llColorBlue)
        stroke(60f)
        assertEquals(Color.BLUE, pixel(60))
        activity.click(R.id.llColorGreen)
        activity.click(R.id.llSize3)
        stroke(90f)
        // Size 3 widens the line, so a pixel 5 below the stroke at y 90 must still be green; this
        // checks the width, not only the colour.
        assertEquals(Color.GREEN, pixel(95))
        activity.click(R.id.ivEraser)
        // The eraser paints over the first black line; the undo that follows must bring the black
        // back.
        stroke(30f)
        assertEquals(Color.WHITE, pixel(30))
        activity.click(R.id.ivUndo)
        assertEquals(Color.BLACK, pixel(30))
        activity.click(R.id.ivClear)
        // Clear wipes every stroke, so the blue line at y 60 reads white again.
        assertEquals(Color.WHITE, pixel(60))
    }

    @Test
    fun addsRemovesUploadsAndSavesImages() {
        val board = createFromChat()
        val png = File(board.cacheDir, "red.png")
        // Writes a 10 by 10 solid red PNG into the cache, so that the picker result points at a
        // real file.
        png.outputStream().use { Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        board.click(R.id.ivAdd)
        // Answers the picker started by the add button with the PNG's file URI, as if the user had
        // chosen it.
        shadowOf(board).receiveResult(shadowOf(board).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        val view = board.findViewById<WhiteBoardImgView>(R.id.wbBoard)
        assertEquals(Color.RED, view.render().getPixel(5, 5))
        board.click(R.id.ivDel)
        assertEquals(Color.WHITE, view.render().getPixel(5, 5))
        board.click(R.id.ivDel)
        // The second delete finds nothing left to remove and only shows a toast.
        assertEquals("没有添加的图片", TestSupport.lastToast())

        board.click(R.id.ivImgOk)
        // The upload finishes asynchronously, so the test idles until the success toast appears.
        TestSupport.idleUntil { TestSupport.lastToast() == "白板已上传并发送" }
        val url = (EMClient.getInstance().chatManager().getConversation(PEER).lastMessage.body as EMTextMessageBody).message
        // The last chat message's text is the uploaded URL; the part after /files/ must be a key
        // among the test server's stored files.
        assertTrue(TestSupport.server.files.containsKey(url.substringAfter("/files/")))
        board.click(R.id.ivDownload)
        assertTrue(savedFile().length() > 0)
    }

}
