/*
 * Last step of registering. After a code check that yielded a ticket for any purpose other than
 * "reset", the user picks a password here through PasswdPair. onCreateAccountClicked posts it with
 * the ticket to /auth/register and passes the reply to AuthApi.signedIn, as the password login
 * does.
 */
package com.bravevik.qxt.ui.login.setpasswd

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.apis.AuthApi
import com.bravevik.qxt.ui.login.PasswdPair

class SetPasswdActivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var pair: PasswdPair

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_passwd)
        unbinder = ButterKnife.bind(this)
        pair = PasswdPair(this, findViewById(R.id.createAccount))
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun jumpServiceTerm() {
        // The terms come from string resources and are shown in a plain dialog whose only action
        // closes it.
        AlertDialog.Builder(this).setTitle(R.string.login_service_term).setMessage(R.string.login_service_term_text).setPositiveButton(android.R.string.ok, null).show()
    }

    fun onBackClicked() {
        finish()
    }

    fun onCreateAccountClicked() {
        val password = pair.value() ?: return
        ApiManager.call({ ApiManager.post("/auth/register", mapOf("ticket" to intent.getStringExtra("ticket"), "password" to password)) }, { AuthApi.signedIn(this, it) })
    }

    fun onTextChanged() {
        pair.onTextChanged()
    }

    fun showPasswd() {
        pair.toggle()
    }
}
