package com.bravevik.qxt.ui.login

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bravevik.qxt.R
import com.bravevik.qxt.utils.ToastUtils

/** Shows or hides the passwords, naming the next action on the toggle; returns the new state. */
fun showPasswd(toggle: TextView, shown: Boolean, vararg fields: EditText): Boolean {
    for (f in fields) f.transformationMethod = if (shown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    toggle.setText(if (shown) R.string.login_hide_passwd else R.string.login_show_passwd)
    return shown
}

/** The two new-password fields of SetPasswd and ResetPasswd and the button they enable. */
class PasswdPair(activity: Activity, private val button: View) {
    private val fields = arrayOf<EditText>(activity.findViewById(R.id.etPasswd1), activity.findViewById(R.id.etPasswd2))
    private val toggle: TextView = activity.findViewById(R.id.tvShowPassWd)
    private var shown = false

    init { onTextChanged() }

    fun onTextChanged() {
        button.isEnabled = fields.all { it.text.isNotEmpty() }
        button.alpha = if (button.isEnabled) 1f else 0.5f
    }

    fun toggle() {
        shown = showPasswd(toggle, !shown, *fields)
    }

    /** The password, or null (after a toast) when the two differ. */
    fun value(): String? {
        val p = fields[0].text.toString()
        if (p != fields[1].text.toString()) ToastUtils.showToast("两次输入的密码不一致") else return p
        return null
    }
}
