/*
 * Profile editor for the signed-in user. onCreate fetches the profile, and show fills nickname,
 * sex, signature and avatar. Each edit sends one field through MineApi.update via save, and the
 * profile that call returns is shown again. A picked image is copied to the cache and uploaded,
 * and the result of the upload is saved as headerUrl.
 */
package com.bravevik.qxt.ui.mine

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.apis.MineApi
import com.bravevik.qxt.utils.GlideUtils
import com.bravevik.qxt.utils.ToastUtils

class MineInfoActiivity : Activity() {
    private var unbinder: Unbinder? = null
    /**
     * Replaced by each profile that show receives. The edit dialogs pre-fill from it, so before
     * the first load they start from the defaults of Profile().
     */
    private var profile = MineApi.Profile()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_info)
        unbinder = ButterKnife.bind(this)
        if (ApiManager.token == null) finish() else ApiManager.call({ MineApi.profile() }, ::show)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    private fun show(p: MineApi.Profile) {
        // Replies can arrive after the screen has closed, and this check keeps them from touching
        // destroyed views.
        if (isDestroyed) return
        profile = p
        findViewById<TextView>(R.id.tvNickname).text = p.nickName
        findViewById<TextView>(R.id.tvSex).text = p.sex
        findViewById<TextView>(R.id.tvSign).text = p.description
        if (p.headerUrl != null) GlideUtils.showImageView(this, findViewById<ImageView>(R.id.ivAvatar), ApiManager.fullUrl(p.headerUrl))
    }

    private fun save(field: String, value: String) = ApiManager.call({ MineApi.update(field, value) }, ::show)

    /** A dialog with one field; its text goes to onOk. */
    private fun edit(title: Int, current: String?, onOk: (String) -> Unit) {
        // The text is trimmed before onOk, so a nickname of only spaces arrives empty and is
        // rejected with a toast.
        val field = EditText(this).apply { id = android.R.id.edit; setText(current) }
        AlertDialog.Builder(this).setTitle(title).setView(field)
                .setPositiveButton(android.R.string.ok) { _, _ -> onOk(field.text.toString().trim()) }
                .setNegativeButton(android.R.string.cancel, null).show()
    }

    fun back() {
        finish()
    }

    fun sexClick() {
        val sexes = arrayOf("男", "女")
        // which is the tapped row, 0 or 1, and picks the matching entry of sexes as the value
        // saved.
        AlertDialog.Builder(this).setTitle(R.string.mine_info_sex).setItems(sexes) { _, which -> save("sex", sexes[which]) }.show()
    }

    fun siginClick() {
        edit(R.string.mine_info_signature, profile.description) { save("description", it) }
    }

    fun updetaNicknameClick() {
        edit(R.string.mine_info_nickname, profile.nickName) { if (it.isEmpty()) ToastUtils.showToast("昵称不能为空") else save("nickName", it) }
    }

    fun uploadImg() {
        MineApi.pickImage(this, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data ?: return
        if (resultCode == RESULT_OK) ApiManager.call({ MineApi.update("headerUrl", ApiManager.upload(MineApi.copyToCache(this, uri, "avatar.jpg"))) }, ::show)
    }
}
