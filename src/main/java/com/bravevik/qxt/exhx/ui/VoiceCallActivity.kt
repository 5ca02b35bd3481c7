package com.bravevik.qxt.exhx.ui

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class VoiceCallActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_call)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onAnswerClicked() {
    }

    fun onHangUpClicked() {
    }

    fun onRecordVideoClicked() {
    }

    fun onRejectClicked() {
    }

    fun onShowWhiteBoardClicked() {
    }

    fun onSilenceClicked() {
    }

    fun onSpeekerOnClicked() {
    }

    fun onTurningToFloatWindow() {
    }
}
