package com.bravevik.qxt.ui.mine.accountsecurity

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class AccountSecurityActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onBackClicked() {
    }

    fun onBindQQClicked() {
    }

    fun onBindWeixinClicked() {
    }

    fun onChangePasswdClicked() {
    }

    fun onChangePhoneClicked() {
    }
}
