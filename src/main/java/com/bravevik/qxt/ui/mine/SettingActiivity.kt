package com.bravevik.qxt.ui.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class SettingActiivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun clearCache() {
    }

    fun click(v: View) {
    }

    fun downloadApk() {
    }

    fun onAccountSecurityClicked() {
    }

    fun onBackClicked() {
    }

    fun onExitClicked() {
    }

    fun setNotificationType() {
    }
}
