/*
 * Dialog that offers four ways to call toChatUsername: voice, video, video with a USB camera and
 * video with an IP camera. While attached to a window it binds RemoteIpcManager and listens for
 * its state changes, re-rendering the IP-camera entry's label through update. On detach it unbinds
 * and clears the listener. Each choice starts the call through CallingUtils with the current user
 * and then hides the dialog.
 */
package com.bravevik.qxt.exhx.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.hyphenate.chat.EMClient
import com.bravevik.qxt.R
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.live555.RemoteIpcManager

class VideoCallDialog(context: Context, val toChatUsername: String) : Dialog(context) {
    /**
     * Set by ButterKnife.bind on attach and released on detach.
     */
    var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_video_call)
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The @OnClick handlers below are wired only once this bind has run.
        this.unbinder = ButterKnife.bind(this)

        // The listener is registered before binding, then update renders the current state at once
        // instead of waiting for the first change.
        RemoteIpcManager.setListener(this.ipcStateListener)
        RemoteIpcManager.bind(getContext())
        update()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RemoteIpcManager.unbind(getContext())
        RemoteIpcManager.setListener(null)

        this.unbinder?.unbind()
    }

    @OnClick(R.id.flVoiceCall)
    fun onVoiceCallClicked() {
        CallingUtils.startVoiceCalling(getContext(), this.toChatUsername, EMClient.getInstance().getCurrentUser())
        // hide only makes the window invisible, so the dialog stays attached and RemoteIpcManager
        // stays bound until the dialog is dismissed.
        hide()
    }

    @OnClick(R.id.flVideoCall)
    fun onVideoCallClicked() {
        CallingUtils.startVideoCalling(getContext(), this.toChatUsername, EMClient.getInstance().getCurrentUser())
        hide()
    }

    @OnClick(R.id.flVideoCallWithUsbCamera)
    fun onVideoCallWithUsbCamera() {
        CallingUtils.startVideoCalling(getContext(), this.toChatUsername, EMClient.getInstance().getCurrentUser(), "USB")
        hide()
    }

    @OnClick(R.id.flVideoCallWithIpCamera)
    fun onVideoCallWithExtraCamera() {
        // Checks run in the same order as update: not ready, then scanning, then no cameras. With
        // an empty list the first tap only starts a scan, and a later tap calls using the first
        // URL in the list.
        if (!RemoteIpcManager.isReady()) {
            Toast.makeText(getContext(), "\u8fdc\u7a0b\u670d\u52a1\u672a\u5c31\u7eea",Toast.LENGTH_SHORT).show();
            return;
        }
        if (RemoteIpcManager.isScanning()) {
            Toast.makeText(getContext(), "\u6b63\u5728\u641c\u7d22\u6444\u50cf\u5934...", Toast.LENGTH_SHORT).show();
            return;
        }
        val ipCameraUrlList = RemoteIpcManager.getIpCameraUrlList()
        if (ipCameraUrlList.size == 0) {
            RemoteIpcManager.startScan(getContext())
            return ;
        }
        CallingUtils.startVideoCalling(getContext(), this.toChatUsername, EMClient.getInstance().getCurrentUser(), ipCameraUrlList.get(0));
        hide()
    }

    fun update() {
        // Chooses one of four labels by checking readiness, then scanning, then whether any camera
        // URL is known; the first case that matches wins.
        if (!RemoteIpcManager.isReady())
            this.findViewById<TextView>(R.id.flVideoCallWithIpCamera).setText("\u6444\u50cf\u5934\u670d\u52a1\u672a\u5c31\u7eea\uff01         ")
        else if (RemoteIpcManager.isScanning())
            this.findViewById<TextView>(R.id.flVideoCallWithIpCamera).setText("\u6b63\u5728\u641c\u7d22\u6444\u50cf\u5934...          ")
        else if (RemoteIpcManager.getIpCameraUrlList().size == 0)
            this.findViewById<TextView>(R.id.flVideoCallWithIpCamera).setText("\u65e0\u5916\u90e8\u6444\u50cf\u5934\uff0c\u70b9\u51fb\u5f00\u59cb\u641c\u7d22")
        else
            this.findViewById<TextView>(R.id.flVideoCallWithIpCamera).setText("\u89c6\u9891\u804a\u5929\uff08\u5916\u90e8\u6444\u50cf\u5934\uff09      ")
    }

    /**
     * Created once per dialog, so the same instance is set on attach and cleared on detach.
     */
    private val ipcStateListener: IpcStateListener = IpcStateListener()

    inner class IpcStateListener : RemoteIpcManager.IpcListener {
        override fun onIpcStateChanged() {
            // Posting to the view runs update on the main thread, where TextView changes must
            // happen, whatever thread delivers the callback.
            this@VideoCallDialog.findViewById<TextView>(R.id.flVideoCallWithIpCamera).post { this@VideoCallDialog.update() }
        }
    }
}
