/*
 * Runs the second sign-in step: it signs the user into the IM service with a user name and
 * password, then replaces itself with the main screen. The fields are prefilled from the account
 * details that ApiManager.token holds after the app sign-in. Both login outcomes are posted to the
 * UI thread before they start a screen or show a toast.
 */
package com.bravevik.qxt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.ui.main.MainActivity
import com.bravevik.qxt.utils.ToastUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient

class LoginHxActivity : Activity() {
    private var unbinder: Unbinder? = null
    private lateinit var etUser: EditText
    private lateinit var etPasswd: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_hx)
        unbinder = ButterKnife.bind(this)
        etUser = findViewById(R.id.etImUser)
        etPasswd = findViewById(R.id.etImPasswd)
        // With no token or no account details, the fields stay empty for manual entry.
        ApiManager.token?.additionalInformation?.let {
            etUser.setText(it.imUser)
            etPasswd.setText(it.imPassword)
        }
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun login(v: View) {
        // The user name is trimmed, but the password is kept as typed, so leading or trailing
        // spaces in it still count.
        val user = etUser.text.toString().trim()
        val passwd = etPasswd.text.toString()
        if (user.isEmpty() || passwd.isEmpty()) return ToastUtils.showToast("IM 用户名和密码不能为空")
        EMClient.getInstance().login(user, passwd, object : EMCallBack {
            override fun onSuccess() = runOnUiThread {
                startActivity(Intent(this@LoginHxActivity, MainActivity::class.java))
                // finish() removes this screen, so Back from the main screen does not return here.
                finish()
            }

            override fun onError(code: Int, error: String?) = runOnUiThread { ToastUtils.showToast("IM 登录失败：$error") }
        })
    }
}
