/*
 * Sign-in screen for account and password, with links to phone sign-in, password recovery and QQ
 * or WeChat sign-in. onCreate looks up the two fields that the later handlers read. onLoginClicked
 * posts the credentials and hands the reply to AuthApi.signedIn. showPasswd flips the masking
 * through the shared helper and keeps the state in shown.
 */
package com.bravevik.qxt.ui.login.loginByPassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.apis.AuthApi
import com.bravevik.qxt.ui.login.findpasswd.FindPasswdActivity
import com.bravevik.qxt.ui.login.loginByPhone.LoginPhoneActivity
import com.bravevik.qxt.ui.login.showPasswd
import com.bravevik.qxt.utils.ToastUtils

class LoginPasswordActivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var etAccount: EditText
    private lateinit var etPassword: EditText
    /**
     * Whether the password shows as plain text; it starts hidden and is replaced by the value
     * showPasswd returns.
     */
    private var shown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_password)
        unbinder = ButterKnife.bind(this)
        etAccount = findViewById(R.id.etAccount)
        etPassword = findViewById(R.id.etPassword)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun clearAccount() {
        etAccount.setText("")
    }

    fun jumpToFindPasswd() {
        startActivity(Intent(this, FindPasswdActivity::class.java))
    }

    fun jumpToLoginByPhone() {
        // CLEAR_TOP with SINGLE_TOP reuses a LoginPhoneActivity already lower in the stack instead
        // of stacking a second one, and finishing here leaves that screen on top.
        startActivity(Intent(this, LoginPhoneActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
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

    fun onLoginClicked() {
        val account = etAccount.text.toString().trim()
        val password = etPassword.text.toString()
        // The account is trimmed but the password is sent as typed, so spaces in it count. If
        // either is empty, the method stops here with a toast and sends no request.
        if (account.isEmpty() || password.isEmpty()) return ToastUtils.showToast("请输入账号和密码")
        ApiManager.call({ ApiManager.post("/auth/login", mapOf("account" to account, "password" to password)) }, { AuthApi.signedIn(this, it) })
    }

    fun onVerifyCodeClicked() {
        jumpToLoginByPhone()
    }

    fun showPasswd() {
        shown = showPasswd(findViewById<TextView>(R.id.tvShowPassWd), !shown, etPassword)
    }
}
