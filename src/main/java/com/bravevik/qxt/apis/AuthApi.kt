package com.bravevik.qxt.apis

import android.app.Activity
import android.content.Intent
import com.bravevik.qxt.LoginHxActivity
import com.bravevik.qxt.R
import com.bravevik.qxt.beans.Token
import com.bravevik.qxt.ui.login.verifycode.VerifyCodeActivity
import com.bravevik.qxt.utils.ToastUtils
import com.google.gson.JsonElement
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/** Sign-in and account requests shared by the login screens and AccountSecurity. */
object AuthApi {
    /** Checks the phone and has the server text a code ("login", "reset" or "bind"); then opens VerifyCode unless [resend]. */
    fun sendCode(activity: Activity, phone: String, purpose: String, resend: Boolean = false) {
        if (phone.isEmpty()) return ToastUtils.showToast("请输入手机号")
        if (!phone.matches(Regex("\\d{11}"))) return ToastUtils.showToast("请输入11位手机号")
        ApiManager.call({ ApiManager.post("/auth/sms", mapOf("phone" to phone, "purpose" to purpose)) }, {
            if (resend) ToastUtils.showToast("验证码已发送")
            else activity.startActivity(Intent(activity, VerifyCodeActivity::class.java).putExtra("phone", phone).putExtra("purpose", purpose))
        })
    }

    /** Keeps a sign-in reply as the signed-in account and goes on to the IM sign-in. */
    fun signedIn(activity: Activity, data: JsonElement?) {
        ApiManager.token = ApiManager.parse(data, Token::class.java)
        activity.startActivity(Intent(activity, LoginHxActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** WeChat answers in WXEntryActivity, with the state ("bind" or "login") given here. */
    fun askWeChat(activity: Activity, bind: Boolean = false) {
        val api = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.wechat_app_id), true)
        if (!api.isWXAppInstalled) return ToastUtils.showToast("未安装微信")
        api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = if (bind) "bind" else "login" })
    }

    fun askQQ(activity: Activity, bind: Boolean = false) {
        val tencent = Tencent.createInstance(activity.getString(R.string.qq_app_id), activity)
        if (!tencent.isQQInstalled(activity)) return ToastUtils.showToast("未安装QQ")
        tencent.login(activity, "get_simple_userinfo", object : IUiListener {
            override fun onComplete(response: Any?) = signInBy(activity, "qq", (response as JSONObject).getString("openid"), bind)
            override fun onError(error: UiError) = ToastUtils.showToast("QQ授权失败：" + error.errorMessage)
            override fun onCancel() = ToastUtils.showToast("已取消QQ授权")
        })
    }

    /** Signs in by a WeChat code or QQ openid, or when [bind] binds it to the signed-in account. */
    fun signInBy(activity: Activity, type: String, id: String, bind: Boolean) {
        val identity = mapOf("type" to type, "id" to id)
        if (bind) ApiManager.call({ ApiManager.post("/auth/bind", identity) }, { ToastUtils.showToast("绑定成功") })
        else ApiManager.call({ ApiManager.post("/auth/third", identity) }, { signedIn(activity, it) })
    }
}
