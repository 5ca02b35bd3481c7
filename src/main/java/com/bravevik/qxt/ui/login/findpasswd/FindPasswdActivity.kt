/*
 * Asks for the phone number whose password is to be reset and requests a code for it with purpose
 * "reset". VerifyCodeActivity later handles that purpose by opening ResetPasswdActivity with the
 * ticket it gets back.
 */
package com.bravevik.qxt.ui.login.findpasswd

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.AuthApi

class FindPasswdActivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var etPhone: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_passwd)
        unbinder = ButterKnife.bind(this)
        // Kept in a field because clear and the code request both use it, so onCreate must have
        // run first.
        etPhone = findViewById(R.id.etPhone)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun clear() {
        etPhone.setText("")
    }

    fun onBackClicked() {
        finish()
    }

    fun onObtainVerifyCodeClicked() {
        AuthApi.sendCode(this, etPhone.text.toString().trim(), "reset")
    }
}
