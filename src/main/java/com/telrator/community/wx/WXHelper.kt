/*
 * Wraps the WeChat OpenSDK so the app can request login authorization, share a web page card and
 * start a payment through a single registered API object. `register` builds the one shared helper,
 * and `instance` returns it. Each request method fills in an SDK request and validates it with
 * `checkArgs`. If it passes, the method stores a wrapper callback in the matching internal field
 * and sends the request. Nothing in this class invokes those callbacks; the SDK response has to be
 * passed to them from elsewhere in the module.
 */
package com.telrator.community.wx

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXHelper(context: Context) {

    companion object {
        /**
         * Reading this through `instance()` before `register` has run throws
         * `UninitializedPropertyAccessException`; calling `register` again replaces the shared
         * helper.
         */
        private lateinit var instance: WXHelper

        fun register(context: Context) {
            instance = WXHelper(context)
        }

        fun instance(): WXHelper {
            return instance
        }
    }

    /**
     * Every request from `auth`, `share` and `pay` goes through this one API object, which `init`
     * registers right after it is created.
     */
    internal val mApi: IWXAPI = WXAPIFactory.createWXAPI(context, null);

    init {
        mApi.registerApp("YOUR_WX_APP_ID")
    }

    /**
     * Each slot holds only the latest request's wrapper, so starting a second request of the same
     * kind before the first answers replaces the earlier caller's callbacks.
     */
    internal var mAuthCallback: ((SendAuth.Resp) -> Unit)? = null
    internal var mShareCallback: ((SendMessageToWX.Resp) -> Unit)? = null
    internal var mPayCallback: ((resp: PayResp) -> Unit)? = null

    fun auth(onFailure: ((msg: String) -> Unit)? = null, onSuccessful: ((code: String) -> Unit)) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "auth"

        // When validation fails, nothing is sent and the callback slot keeps its previous value;
        // only `onFailure` hears about it.
        if (req.checkArgs()) {
            // `ERR_OK` forwards the response's authorization code to `onSuccessful`, and any other
            // error code forwards `errStr` to `onFailure`, if one was given.
            mAuthCallback = {
                if (it.errCode == BaseResp.ErrCode.ERR_OK) {
                    onSuccessful(it.code)
                } else {
                    onFailure?.invoke(it.errStr)
                }
            }

            mApi.sendReq(req)
        } else {
            onFailure?.invoke("checkArgs failure")
        }
    }

    fun share(
        title: String,
        description: String,
        byteArray: ByteArray,
        type: Int = 0,
        onFailure: ((msg: String) -> Unit)? = null,
        onSuccessful: (() -> Unit)
    ) {
        val webPage = WXWebpageObject()
        webPage.webpageUrl = "https://www.baidu.com"
        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = description
        msg.thumbData = byteArray
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        // 0: chat session, anything else: moments timeline
        if (type == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }

        if (req.checkArgs()) {
            mShareCallback = {
                if (it.errCode == BaseResp.ErrCode.ERR_OK) {
                    onSuccessful()
                } else {
                    onFailure?.invoke(it.errStr)
                }
            }

            mApi.sendReq(req)
        } else {
            onFailure?.invoke("checkArgs failure")
        }
    }

    fun pay(
        appId: String?,
        partnerId: String?,
        prepayId: String?,
        packageValue: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?,
        onFailure: ((msg: String) -> Unit)? = null,
        onSuccessful: (() -> Unit)
    ) {
        // The nullable arguments are copied unchanged; `checkArgs` alone decides whether a missing
        // field stops the payment.
        val request = PayReq()
        request.appId = appId
        request.partnerId = partnerId
        request.prepayId = prepayId
        request.packageValue = packageValue
        request.nonceStr = nonceStr
        request.timeStamp = timeStamp
        request.sign = sign

        if (request.checkArgs()) {
            mPayCallback = {
                if (it.errCode == BaseResp.ErrCode.ERR_OK) {
                    onSuccessful()
                } else {
                    onFailure?.invoke(it.errStr)
                }
            }

            mApi.sendReq(request)
        } else {
            onFailure?.invoke("checkArgs failure")
        }
    }

}
