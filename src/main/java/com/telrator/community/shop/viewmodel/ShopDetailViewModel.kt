/*
 * Takes no input and builds one shop detail entity from two API calls made in sequence.
 */
package com.telrator.community.shop.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.shop.api.shopApi
import com.telrator.community.shop.entity.ShopDetailEntity
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider

/**
 * 我的店铺 ViewModel
 */
class ShopDetailViewModel : BaseViewModel() {

    val shopDetail: FlowProvider<Unit, ShopDetailEntity> =
        buildSharedFlowProvider {
            // VIP info is requested first; if its toResultOrThrow throws, the shop detail request
            // is never made.
            val vipData = shopApi.getVipInfo().toResultOrThrow()
            // If vipData is null, both merged fields become null rather than keeping the values in
            // shopData.
            val shopData = shopApi.getShopDetail().toResultOrThrow()
            // merge the VIP expiry info into the shop detail
            shopData.copy(endDate = vipData?.get("endDate"), isExpire = vipData?.get("isExpire"))
        }

}
