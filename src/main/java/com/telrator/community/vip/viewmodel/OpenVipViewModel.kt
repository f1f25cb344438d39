/*
 * Wraps each VIP request in a shared-flow provider that takes one input, calls vipApi and unwraps
 * the reply with toResultOrThrow, so a failed call throws instead of returning.
 */
package com.telrator.community.vip.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.vip.api.vipApi
import com.telrator.community.vip.entity.VipInfoEntity
import com.telrator.community.vip.entity.WxPayEntity
import io.bridge.appendJsonString
import io.bridge.buildSharedFlowProvider
import io.bridge.jsonStringOf

class OpenVipViewModel:BaseViewModel() {
    /**
     * Calls run in order, VIP info then shop detail; a null VIP result leaves endDate and isExpire
     * null while the shop fields are still read.
     */
    val vipInfo = buildSharedFlowProvider { _: Unit -> vipApi.getVipInfo().toResultOrThrow().let { r->
        vipApi.getShopDetail().toResultOrThrow().let {s->
            VipInfoEntity(
                s["shopName"],
                s["shopPhotoAlbum"],
                r?.get("endDate"),
                r?.get("isExpire")
            )
        }
    } }
    val productPrice = buildSharedFlowProvider { _: Unit -> vipApi.getProductPrice(3).toResultOrThrow() }
    val wxPay = buildSharedFlowProvider<String, WxPayEntity> {
        // Appends payType 1 and tradeType 2 to the caller's JSON string; zfbPay below differs only
        // by sending payType 2.
        vipApi.wxPay(it.appendJsonString("payType" to 1,"tradeType" to 2).toRequestBody()).toResultOrThrow()
    }
    val zfbPay = buildSharedFlowProvider<String,Map<String,String>>{
        vipApi.zfbPay(it.appendJsonString("payType" to 2,"tradeType" to 2).toRequestBody()).toResultOrThrow()
    }
    val bindNameByCode = buildSharedFlowProvider<String,List<String>> {
        // Returns a two-item list of the input code and its nickname, with an empty nickname when
        // none comes back.
        vipApi.getBindNameByCode(it).toResultOrThrow().let { r-> listOf(it,r?.get("nickname")?:"") }
    }
    val queryWxOrderResult = buildSharedFlowProvider<String,Map<String,String>> {
        // Sends the id wrapped as a JSON transactionId field, whereas queryZfbOrderResult passes
        // its string unchanged.
        vipApi.queryWxOrderResult(jsonStringOf("transactionId" to it).toRequestBody()).toResultOrThrow()
    }
    val queryZfbOrderResult = buildSharedFlowProvider<String,Map<String,String>> {
        vipApi.queryZfbOrderResult(it).toResultOrThrow()
    }
}
