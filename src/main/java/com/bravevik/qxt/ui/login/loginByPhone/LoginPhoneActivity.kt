package com.bravevik.qxt.ui.login.loginByPhone

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class LoginPhoneActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_phone)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun clearPhone() {
    }

    fun jumpToLoginByPasswd() {
    }

    fun obtainVerifyCode() {
    }

    fun onCloseClicked() {
    }

    fun onLoginByQQClicked() {
    }

    fun onLoginByWeichatClicked() {
    }
}
