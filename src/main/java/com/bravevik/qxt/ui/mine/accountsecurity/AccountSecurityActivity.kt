/*
 * Account security screen that shows the bound phone and opens the flows to change it, change the
 * password, or bind QQ and WeChat.
 */
package com.bravevik.qxt.ui.mine.accountsecurity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.apis.AuthApi
import com.bravevik.qxt.ui.login.bindphone.BindPhoneActivity
import com.bravevik.qxt.ui.login.findpasswd.FindPasswdActivity

class AccountSecurityActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)
        unbinder = ButterKnife.bind(this)
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once, so a number changed by VerifyCodeActivity appears
        // when that screen returns here. A null token or phone leaves the text empty.
        findViewById<TextView>(R.id.tvPhone).text = ApiManager.token?.additionalInformation?.phone
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onBackClicked() {
        finish()
    }

    fun onBindQQClicked() {
        AuthApi.askQQ(this, true)
    }

    fun onBindWeixinClicked() {
        AuthApi.askWeChat(this, true)
    }

    fun onChangePasswdClicked() {
        // A password change reuses the reset flow, and ResetPasswdActivity comes back here because
        // a token is present.
        startActivity(Intent(this, FindPasswdActivity::class.java))
    }

    fun onChangePhoneClicked() {
        startActivity(Intent(this, BindPhoneActivity::class.java))
    }
}
