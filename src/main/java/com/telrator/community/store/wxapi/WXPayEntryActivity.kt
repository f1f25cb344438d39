/*
 * Routes WeChat SDK responses by type to the auth, share or pay callback on WXHelper, then closes.
 * Unlike the plain entry activity, it also handles intents delivered to an already running
 * instance.
 */
package com.telrator.community.store.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telrator.community.wx.WXHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXHelper.instance().mApi.handleIntent(this.intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the new intent, because onNewIntent does not replace this.intent, so handling
        // this.intent would repeat the first response.
        WXHelper.instance().mApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        // Requests are not handled; the activity just closes.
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
        // Finishing after every response, including unmatched types, keeps the activity from
        // lingering.
        finish()
    }
}
