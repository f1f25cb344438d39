/*
 * Switches a shop's business status through a single provider that emits Unit.
 */
package com.telrator.community.shop.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.shop.api.shopApi
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider

/**
 * 营业状态切换 ViewModel
 */
class ShopBusinessTypeViewModel : BaseViewModel() {

    val openOrCloseShop: FlowProvider<String, Unit> =
        buildSharedFlowProvider {
            // Unlike the other shop providers, the String goes to the API as-is, not through
            // toRequestBody.
            shopApi.openOrCloseShop(it).toResultOrThrow()
        }

}
