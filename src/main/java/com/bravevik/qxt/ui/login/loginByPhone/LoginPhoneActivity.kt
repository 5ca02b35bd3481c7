/*
 * Phone-number sign-in screen, the one that SettingActiivity and LoginPasswordActivity return to.
 * It asks AuthApi.sendCode for a code with purpose "login" and offers QQ, WeChat and password
 * sign-in.
 */
package com.bravevik.qxt.ui.login.loginByPhone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.AuthApi
import com.bravevik.qxt.ui.login.loginByPassword.LoginPasswordActivity

class LoginPhoneActivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var etPhone: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_phone)
        unbinder = ButterKnife.bind(this)
        etPhone = findViewById(R.id.etPhone)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun clearPhone() {
        etPhone.setText("")
    }

    fun jumpToLoginByPasswd() {
        // Unlike the jump in the other direction, this keeps the phone screen on the stack so back
        // returns to it.
        startActivity(Intent(this, LoginPasswordActivity::class.java))
    }

    fun obtainVerifyCode() {
        AuthApi.sendCode(this, etPhone.text.toString().trim(), "login")
    }

    fun onCloseClicked() {
        finish()
    }

    fun onLoginByQQClicked() {
        AuthApi.askQQ(this)
    }

    fun onLoginByWeichatClicked() {
        AuthApi.askWeChat(this)
    }
}
