package com.telrator.community.shop.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.shop.api.shopApi
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider

class ShopStateViewModel : BaseViewModel() {
    /**
     * Takes no input and yields the shop examine result as a String, null while there is no shop.
     */
    val shopExamineResult: FlowProvider<Unit, String?> = buildSharedFlowProvider {
        shopApi.getShopExamineResult().toResultOrThrow()
    }
}
