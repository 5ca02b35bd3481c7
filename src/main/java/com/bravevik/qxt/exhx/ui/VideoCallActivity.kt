package com.bravevik.qxt.exhx.ui

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class VideoCallActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_call)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onAnswerClicked() {
    }

    fun onHangUpClickedd() {
    }

    fun onMaskClicked() {
    }

    fun onRecordVideoClicked() {
    }

    fun onRejectClicked() {
    }

    fun onScreenShotClicked() {
    }

    fun onShowWhiteBoardClicked() {
    }

    fun onSilenceClicked() {
    }

    fun onSpeekerOnClicked() {
    }

    fun onSwitchCameraClicked() {
    }

    fun onTurningToFloatWindow() {
    }
}
