/*
 * Takes the code sent to a phone and finishes the flow named by the purpose extra. onCreate closes
 * the screen when phone or purpose is missing, and onResendClicked reuses both. A "bind" purpose
 * changes the account's phone. Any other purpose goes through /auth/verify and either signs in or
 * continues to a password screen with the returned ticket.
 */
package com.bravevik.qxt.ui.login.verifycode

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
import com.bravevik.qxt.ui.login.resetpasswd.ResetPasswdActivity
import com.bravevik.qxt.ui.login.setpasswd.SetPasswdActivity
import com.bravevik.qxt.ui.mine.accountsecurity.AccountSecurityActivity
import com.bravevik.qxt.utils.ToastUtils

class VerifyCodeActivity : Activity() {
    private var unbinder: Unbinder? = null
    /**
     * Lazy, so the intent is read on first use; a missing extra becomes an empty string, which
     * onCreate treats as invalid.
     */
    private val phone by lazy { intent.getStringExtra("phone") ?: "" }
    private val purpose by lazy { intent.getStringExtra("purpose") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_code)
        unbinder = ButterKnife.bind(this)
        if (phone.isEmpty() || purpose.isEmpty()) return finish()
        findViewById<TextView>(R.id.tvPhone).text = getString(R.string.login_code_sent, phone)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun jumpToBack() {
        finish()
    }

    fun onResendClicked() {
        AuthApi.sendCode(this, phone, purpose, true)
    }

    fun onVerifyClicked() {
        val code = findViewById<EditText>(R.id.etCode).text.toString().trim()
        if (code.isEmpty()) return ToastUtils.showToast("请输入验证码")
        val args = mapOf("phone" to phone, "code" to code, "purpose" to purpose)
        if (purpose == "bind") return ApiManager.call({ ApiManager.post("/auth/phone", args) }, {
            // Updates the phone in the in-memory token so that AccountSecurityActivity, brought
            // back by CLEAR_TOP, shows the new number in its onResume.
            ApiManager.token?.additionalInformation?.phone = phone
            ToastUtils.showToast("手机号已更换")
            startActivity(Intent(this, AccountSecurityActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            finish()
        })
        ApiManager.call({ ApiManager.post("/auth/verify", args) }, { data ->
            val ticket = data?.asJsonObject?.get("ticket")?.asString
            // No ticket means the reply is a sign-in. With a ticket, "reset" goes to
            // ResetPasswdActivity and every other purpose, for example "login", goes to
            // SetPasswdActivity.
            if (ticket == null) AuthApi.signedIn(this, data)
            else startActivity(Intent(this, if (purpose == "reset") ResetPasswdActivity::class.java else SetPasswdActivity::class.java).putExtra("ticket", ticket))
            finish()
        })
    }
}
