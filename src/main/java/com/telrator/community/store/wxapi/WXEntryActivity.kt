/*
 * Receives WeChat SDK callbacks: onCreate passes the launching intent to the shared API on
 * WXHelper, which then calls onReq or onResp on this activity. Responses are routed by type to the
 * auth, share or pay callback stored on WXHelper, skipped when that callback is null.
 */
package com.telrator.community.store.wxapi

import android.app.Activity
import android.os.Bundle
import com.telrator.community.wx.WXHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXHelper.instance().mApi.handleIntent(this.intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        // Incoming requests are not handled; the activity just closes.
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp is SendAuth.Resp) {
            WXHelper.instance().mAuthCallback?.invoke(baseResp)
        } else if (baseResp is SendMessageToWX.Resp) {
            WXHelper.instance().mShareCallback?.invoke(baseResp)
        } else if (baseResp is PayResp) {
            WXHelper.instance().mPayCallback?.invoke(baseResp)
        }
        // Runs for every response, routed or not, so the activity never stays open after a
        // callback.
        finish()
    }
}
