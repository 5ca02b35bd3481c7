package com.bravevik.qxt.ui.login.loginByPassword

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class LoginPasswordActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_password)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun clearAccount() {
    }

    fun jumpToFindPasswd() {
    }

    fun jumpToLoginByPhone() {
    }

    fun onCloseClicked() {
    }

    fun onLoginByQQClicked() {
    }

    fun onLoginByWeichatClicked() {
    }

    fun onLoginClicked() {
    }

    fun onVerifyCodeClicked() {
    }

    fun showPasswd() {
    }
}
