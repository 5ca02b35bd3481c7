package com.bravevik.qxt.ui.login.setpasswd

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R

class SetPasswdActivity : Activity() {
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_passwd)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun jumpServiceTerm() {
    }

    fun onBackClicked() {
    }

    fun onCreateAccountClicked() {
    }

    fun onTextChanged() {
    }

    fun showPasswd() {
    }
}
