/*
 * Shows one system overlay window for as long as a client is bound, picking a video, audio,
 * conference-video or whiteboard layout from the "FLOAT_WINDOW_TYPE" intent extra. Binding runs
 * onBind, which adds the overlay and returns a FloatWindowBinder, and unbinding removes the
 * overlay and drops the binder. The rootView field is the shared state: every show method returns
 * early while it is set, so at most one overlay is attached at a time. Tapping the close icon
 * starts the matching activity in most variants, then reports the close through the binder's
 * listener and leaves removal of the view to onUnbind.
 */
package com.bravevik.qxt.exhx.ui

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConferenceStream
import com.superrtc.sdk.VideoView
import com.bravevik.qxt.R
import com.bravevik.qxt.exhx.ExEMCallSurfaceView
import com.bravevik.qxt.exhx.ui.conference.ConferenceActivity

class FloatWindowService : Service() {
    /**
     * Values of the "FLOAT_WINDOW_TYPE" extra read by showFloatWindow; a missing extra falls back
     * to TYPE_VIDEO, and a value outside these four shows nothing.
     */
    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_AUDIO = 1
        const val TYPE_CONFERENCE_VIDEO = 2
        const val TYPE_CONFERENCE_WHITEBOARD = 3
    }

    /**
     * Returned from onBind so the bound client can register a listener; notifyClosed does nothing
     * until a listener is set.
     */
    class FloatWindowBinder : Binder() {
        var listener: FloatWindowCloseListener? = null

        fun notifyClosed() {
            this.listener?.onClosed()
        }
    }

    /**
     * Called on the main thread from a close icon's click handler.
     */
    interface FloatWindowCloseListener {
        fun onClosed()
    }

    /**
     * Non-null only between onBind and onUnbind, so a close tap after unbinding notifies nobody.
     */
    private var binder: FloatWindowBinder? = null
    /**
     * The overlay currently attached to the WindowManager; null means there is nothing to remove
     * and lets the next show method proceed.
     */
    private var rootView: View? = null

    /**
     * The overlay is added before the binder exists, and both happen on the main thread before any
     * click can be handled.
     */
    override fun onBind(intent: Intent): IBinder? {
        showFloatWindow(intent)
        this.binder = FloatWindowBinder()
        return this.binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // No view was added when overlay permission was missing
        this.rootView?.let { wm.removeViewImmediate(it) }
        // Cleared so that a later onBind gets past the rootView guard and shows a fresh window.
        this.rootView = null
        this.binder = null
        // The default result is false, so a later bind goes through onBind again and re-reads the
        // extras instead of calling onRebind.
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("conference", "on service destroy...")
    }

    private fun showFloatWindow(intent: Intent) {
        // Below API 23, or without overlay permission, no view is added and rootView stays null,
        // but onBind still returns a binder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                val type = intent.getIntExtra("FLOAT_WINDOW_TYPE", TYPE_VIDEO)
                when (type) {
                    TYPE_VIDEO -> this.showVideoFloatWindow()
                    TYPE_AUDIO -> this.showAudioFloatWindow()
                    TYPE_CONFERENCE_VIDEO -> {
                        val streamId = intent.getStringExtra("stream_id")
                        // Looks the id up among available streams first and then among subscribed
                        // ones; a missing or unknown id leaves stream null, and the window then
                        // shows the local preview.
                        var stream = EMClient.getInstance().conferenceManager().availableStreamMap[streamId]
                        if (stream == null) {
                            stream = EMClient.getInstance().conferenceManager().subscribedStreamMap[streamId]
                        }
                        this.showConferenceVideoFloatWindow(stream)
                    }
                    TYPE_CONFERENCE_WHITEBOARD -> this.showWhiteboardFloatWindow()
                }
            }
        }
    }

    private fun showVideoFloatWindow() {
        if (this.rootView != null) {
            return
        }

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = LayoutInflater.from(this.baseContext).inflate(R.layout.floatwindow_video, null, false)

        // With LEFT|TOP gravity, x and y are offsets in pixels from the top-left corner: 10 across
        // and 20 down, with the size taken from the content.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.x = 10
        layoutParams.y = 20
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        // App overlays must use TYPE_APPLICATION_OVERLAY from API 26 on; older releases accept
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        // NOT_TOUCH_MODAL passes touches outside the overlay to the windows behind it, and
        // NOT_FOCUSABLE keeps key input away from it, so the app underneath stays usable.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

        val svRemote = view.findViewById<ExEMCallSurfaceView>(R.id.svRemote)
        // Only the remote surface is attached here; the local view is passed as null.
        EMClient.getInstance().callManager().setSurfaceView(null, svRemote)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // FLAG_ACTIVITY_NEW_TASK is required because a Service context has no task to
                // start an activity into.
                val videoCallActivityIntent = Intent(this@FloatWindowService, VideoCallActivity::class.java)
                videoCallActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this@FloatWindowService.startActivity(videoCallActivityIntent)
                this@FloatWindowService.binder?.notifyClosed()
            }
        })
        wm.addView(view, layoutParams)
        this.rootView = view
    }

    private fun showAudioFloatWindow() {
        if (this.rootView != null) {
            return
        }

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = LayoutInflater.from(this.baseContext).inflate(R.layout.floatwindow_audio, null, false)

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.x = 10
        layoutParams.y = 20
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // RGBA_8888 gives this overlay an alpha channel; the video variants leave the format at
        // its default.
        layoutParams.format = PixelFormat.RGBA_8888

        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val voiceCallActivityIntent = Intent(this@FloatWindowService, VoiceCallActivity::class.java)
                voiceCallActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this@FloatWindowService.startActivity(voiceCallActivityIntent)
                this@FloatWindowService.binder?.notifyClosed()
            }
        })
        wm.addView(view, layoutParams)
        this.rootView = view
    }

    /**
     * Same window setup as the audio overlay, but its close icon only notifies the listener and
     * opens no activity.
     */
    private fun showConferenceAudioFloatWindow() {
        if (this.rootView != null) {
            return
        }

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = LayoutInflater.from(this.baseContext).inflate(R.layout.floatwindow_audio, null, false)

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.x = 10
        layoutParams.y = 20
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.format = PixelFormat.RGBA_8888

        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@FloatWindowService.binder?.notifyClosed()
            }
        })
        wm.addView(view, layoutParams)
        this.rootView = view
    }

    private fun showConferenceVideoFloatWindow(stream: EMConferenceStream?) {
        if (this.rootView != null) {
            return
        }

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = LayoutInflater.from(this.baseContext).inflate(R.layout.floatwindow_video, null, false)

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.x = 10
        layoutParams.y = 20
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

        // Uses the svRemote view from the video layout; aspect-fill scales the picture to cover
        // the view and crops any overflow instead of letterboxing.
        val svLocal = view.findViewById<ExEMCallSurfaceView>(R.id.svRemote)
        svLocal.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill)
        if (stream != null)
            // With a stream, the remote feed is rendered through subscribe, and both callbacks
            // ignore the result; with null, the local camera preview is drawn into the same view.
            EMClient.getInstance().conferenceManager().subscribe(stream, svLocal, object : EMValueCallBack<String>{
                override fun onSuccess(value: String?) {
                }

                override fun onError(error: Int, errorMsg: String?) {
                }
            })
        else
            EMClient.getInstance().conferenceManager().setLocalSurfaceView(svLocal)

        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Log.e("FloatWindowService", "ivClose-------------")
                val videoCallActivityIntent = Intent(this@FloatWindowService, ConferenceActivity::class.java)
                videoCallActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this@FloatWindowService.startActivity(videoCallActivityIntent)
                this@FloatWindowService.binder?.notifyClosed()
            }
        })
        wm.addView(view, layoutParams)
        this.rootView = view
    }

    private fun showWhiteboardFloatWindow() {
        if (this.rootView != null) {
            return
        }

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = LayoutInflater.from(this.baseContext).inflate(R.layout.floatwindow_whiteboard, null, false)

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.x = 10
        layoutParams.y = 20
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.format = PixelFormat.RGBA_8888

        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val whiteboardActivityIntent = Intent(this@FloatWindowService, RemoteWhiteBoardActivity::class.java)
                // Sends TYPE_CONFERENCE_WHITEBOARD under the same "FLOAT_WINDOW_TYPE" key that
                // this service reads on bind.
                whiteboardActivityIntent.putExtra("FLOAT_WINDOW_TYPE", TYPE_CONFERENCE_WHITEBOARD)
                whiteboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this@FloatWindowService.startActivity(whiteboardActivityIntent)
                this@FloatWindowService.binder?.notifyClosed()
            }
        })
        wm.addView(view, layoutParams)
        this.rootView = view
    }
}
