/*
 * Settings screen that shows the app version, the cache size and the notification choice. It also
 * clears the cache, checks for updates, opens account security and signs out. The notification
 * choice is an index into NOTIFICATION_TYPES, stored in default shared preferences under
 * NOTIFICATION_TYPE_KEY, read when the label is drawn and written by the choice dialog.
 */
package com.bravevik.qxt.ui.mine

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.BuildConfig
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.apis.MineApi
import com.bravevik.qxt.exhx.CallingUtils
import com.bravevik.qxt.ui.login.loginByPhone.LoginPhoneActivity
import com.bravevik.qxt.ui.mine.accountsecurity.AccountSecurityActivity
import com.bravevik.qxt.utils.ToastUtils
import com.hyphenate.chat.EMClient
import java.io.File

class SettingActiivity : Activity() {
    companion object {
        const val NOTIFICATION_TYPE_KEY = "notification_type"
        val NOTIFICATION_TYPES = arrayOf("声音", "振动", "静音")
    }

    private var unbinder: Unbinder? = null
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        unbinder = ButterKnife.bind(this)
        findViewById<TextView>(R.id.tvVersion).text = BuildConfig.VERSION_NAME
        findViewById<TextView>(R.id.tvCacheSize).text = size(cacheDir)
        showNotificationType()
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    private fun showNotificationType() {
        // An unset preference reads as 0, the first entry.
        findViewById<TextView>(R.id.tvNotificationType).text = NOTIFICATION_TYPES[prefs.getInt(NOTIFICATION_TYPE_KEY, 0)]
    }

    /**
     * Walks the tree recursively and sums the lengths of regular files only; directories add
     * nothing.
     */
    private fun size(file: File) = Formatter.formatFileSize(this, file.walk().filter { it.isFile }.sumOf { it.length() })

    fun clearCache() {
        val before = size(cacheDir)
        // Deletes the children, not cacheDir itself, so the directory remains. A null listing, as
        // listFiles gives for an unreadable directory, deletes nothing.
        cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        val after = size(cacheDir)
        findViewById<TextView>(R.id.tvCacheSize).text = after
        ToastUtils.showToast("已清除缓存：$before → $after")
    }

    fun click(v: View) {
        // flAbout shows the about text; every other view shows the disclaimer.
        val (title, text) = if (v.id == R.id.flAbout) R.string.setting_about to R.string.setting_about_text
        else R.string.setting_disclaimer to R.string.setting_disclaimer_text
        AlertDialog.Builder(this).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }

    fun downloadApk() {
        ApiManager.call({
            val v = MineApi.version()
            // Only a higher version code downloads, into filesDir under a name built from
            // versionName. An equal or lower code yields null, which the callback reports as
            // already up to date.
            if (v.versionCode > BuildConfig.VERSION_CODE) ApiManager.download(v.url!!, File(filesDir, "qxt-${v.versionName}.apk")) else null
        }, { apk -> ToastUtils.showToast(if (apk == null) "当前已是最新版本" else "新版本已下载：${apk.name}") })
    }

    fun onAccountSecurityClicked() {
        startActivity(Intent(this, AccountSecurityActivity::class.java))
    }

    fun onBackClicked() {
        finish()
    }

    fun onExitClicked() {
        // Ends any call, logs out of the chat client and then clears the token. NEW_TASK with
        // CLEAR_TASK empties the task, so back cannot return to a signed-in screen.
        CallingUtils.exitForceCalling()
        EMClient.getInstance().logout(true)
        ApiManager.token = null
        startActivity(Intent(this, LoginPhoneActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    fun setNotificationType() {
        AlertDialog.Builder(this).setTitle(R.string.setting_notification)
                .setSingleChoiceItems(NOTIFICATION_TYPES, prefs.getInt(NOTIFICATION_TYPE_KEY, 0)) { d, which ->
                    prefs.edit().putInt(NOTIFICATION_TYPE_KEY, which).apply()
                    showNotificationType()
                    d.dismiss()
                }.show()
    }
}
