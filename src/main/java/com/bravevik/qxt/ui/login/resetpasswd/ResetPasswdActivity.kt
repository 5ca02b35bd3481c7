/*
 * Last step of a password reset. The PasswdPair built in onCreate checks that both new-password
 * fields are filled and match. onResetPasswdClicked then posts the password together with the
 * ticket that VerifyCodeActivity put in the intent, and on success leaves for the screen the reset
 * began from.
 */
package com.bravevik.qxt.ui.login.resetpasswd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.ui.login.PasswdPair
import com.bravevik.qxt.ui.login.loginByPassword.LoginPasswordActivity
import com.bravevik.qxt.ui.mine.accountsecurity.AccountSecurityActivity
import com.bravevik.qxt.utils.ToastUtils

class ResetPasswdActivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var pair: PasswdPair

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_passwd)
        unbinder = ButterKnife.bind(this)
        // PasswdPair looks up its fields and toggle by id and sets the button state at once, so
        // the layout must already be set.
        pair = PasswdPair(this, findViewById(R.id.btResetPasswd))
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onBackClicked() {
        finish()
    }

    fun onResetPasswdClicked() {
        // A null value means the two entries differ; PasswdPair has already shown the toast, so
        // nothing is sent.
        val password = pair.value() ?: return
        ApiManager.call({ ApiManager.post("/auth/reset", mapOf("ticket" to intent.getStringExtra("ticket"), "password" to password)) }, {
            ToastUtils.showToast("密码已重置")
            // Back to where the reset began: sign-in, or AccountSecurity when signed in.
            val back = if (ApiManager.token == null) LoginPasswordActivity::class.java else AccountSecurityActivity::class.java
            startActivity(Intent(this, back).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            finish()
        })
    }

    fun onTextChanged() {
        pair.onTextChanged()
    }

    fun showPasswd() {
        pair.toggle()
    }
}
