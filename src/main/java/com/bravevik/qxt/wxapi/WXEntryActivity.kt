/*
 * The WeChat SDK calls onResp with the outcome: an approved SendAuth response signs in through
 * AuthApi, and every other outcome shows a toast.
 */
package com.bravevik.qxt.wxapi

import android.app.Activity
import android.os.Bundle
import com.bravevik.qxt.R
import com.bravevik.qxt.apis.AuthApi
import com.bravevik.qxt.utils.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat's reply screen: hands WeChat's intent to the API, passes an auth code on and finishes at once. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        when {
            // Both conditions are needed, so an ERR_OK response that is not a SendAuth.Resp falls
            // through to the failure toast. The state echoed back from the request sets the last
            // argument, which is true only for "bind".
            resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK -> AuthApi.signInBy(this, "wechat", resp.code, resp.state == "bind")
            resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.showToast("已取消微信授权")
            else -> ToastUtils.showToast("微信授权失败")
        }
    }
}
