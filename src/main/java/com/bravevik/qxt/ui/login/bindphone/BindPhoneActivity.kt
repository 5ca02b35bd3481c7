/*
 * Screen for entering a new phone number to bind to the account. The verify-code button sends the
 * trimmed number to AuthApi.sendCode with purpose "bind", and back closes the screen. The
 * ButterKnife binding made in onCreate is released in onDestroy.
 */
package com.bravevik.qxt.ui.login.bindphone

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.AuthApi

class BindPhoneActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onBackClicked() {
        finish()
    }

    fun onObtainVerifyCodeClicked() {
        AuthApi.sendCode(this, findViewById<EditText>(R.id.etPhone).text.toString().trim(), "bind")
    }
}
