/*
 * Adds camera switching, a tap that hides or shows the controls, and a window screenshot on top of
 * BaseCallActivity's video call. Everything else about the call comes from the base class.
 */
package com.bravevik.qxt.exhx.ui

import android.view.View
import com.bravevik.qxt.R
import com.bravevik.qxt.utils.ToastUtils
import com.bravevik.qxt.view.savePng
import com.bravevik.qxt.view.toBitmap

class VideoCallActivity : BaseCallActivity(R.layout.activity_video_call, true) {
    override fun onResume() {
        super.onResume()
        // The float window may have taken the remote view; the screen takes both back.
        calls.setSurfaceView(findViewById(R.id.svLocal), findViewById(R.id.svRemote))
    }

    fun onHangUpClickedd() = onHangUpClicked()

    fun onSwitchCameraClicked() = calls.switchCamera()

    fun onMaskClicked() {
        val controls = findViewById<View>(R.id.llControls) ?: return
        controls.visibility = if (controls.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun onScreenShotClicked() {
        val root = window.decorView
        // A window that is not yet laid out has zero size and cannot be drawn into a bitmap, so no
        // screenshot is taken.
        if (root.width == 0 || root.height == 0) return
        ToastUtils.showToast("截图已保存：${savePng(root.toBitmap(), "screenshot").path}")
    }
}
