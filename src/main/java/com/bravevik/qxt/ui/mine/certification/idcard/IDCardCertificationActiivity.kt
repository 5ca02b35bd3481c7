/*
 * Collects photos of both sides of an ID card and submits them. Each pick uses its own request
 * code, 1 for the front and 2 for the back, and onActivityResult stores and previews the returned
 * URI. send refuses until both are set, then copies each to a named cache file and passes the pair
 * to MineApi.certify.
 */
package com.bravevik.qxt.ui.mine.certification.idcard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.ApiManager
import com.bravevik.qxt.apis.MineApi
import com.bravevik.qxt.utils.ToastUtils

class IDCardCertificationActiivity : Activity() {
    private var unbinder: Unbinder? = null
    private var frontal: Uri? = null
    private var reverse: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_card_certification)
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    fun onBack() {
        finish()
    }

    fun selectFrontal() {
        MineApi.pickImage(this, 1)
    }

    fun selectReverse() {
        MineApi.pickImage(this, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (resultCode != RESULT_OK || uri == null) return
        // Any request code other than 1 is taken as the back side.
        if (requestCode == 1) frontal = uri else reverse = uri
        findViewById<ImageView>(if (requestCode == 1) R.id.ivFrontal else R.id.ivReverse).setImageURI(uri)
    }

    fun send() {
        // Copied to locals so the null checks can smart-cast them, since the fields are mutable
        // properties.
        val f = frontal
        val r = reverse
        if (f == null || r == null) return ToastUtils.showToast("请选择身份证正面和反面照片")
        ApiManager.call({ MineApi.certify(MineApi.copyToCache(this, f, "id_front.jpg"), MineApi.copyToCache(this, r, "id_reverse.jpg")) }, {
            ToastUtils.showToast("认证资料已提交")
            finish()
        })
    }
}
