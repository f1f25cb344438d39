/*
 * Sends a String payload, turned into a request body, to the review endpoint; the flow signals
 * completion only, with Unit as output.
 */
package com.telrator.community.shop.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.shop.api.shopApi
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider

/**
 * Submits shop edits for review
 */
class EditShopViewModel : BaseViewModel() {

    val reviewShop: FlowProvider<String, Unit> =
        buildSharedFlowProvider {
            shopApi.reviewShop(it.toRequestBody()).toResultOrThrow()
        }

}
