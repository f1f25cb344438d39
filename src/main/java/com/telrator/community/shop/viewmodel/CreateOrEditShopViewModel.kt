/*
 * Creates or updates a shop. Each provider turns its String payload into a request body, sends it
 * to the shop API and emits no value.
 */
package com.telrator.community.shop.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.shop.api.shopApi
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider

class CreateOrEditShopViewModel : BaseViewModel() {

    val createShop: FlowProvider<String, Unit> =
        buildSharedFlowProvider {
            shopApi.createShop(it.toRequestBody()).toResultOrThrow()
        }

    /**
     * Takes the same String-to-body path as createShop; only the endpoint differs.
     */
    val updateShop: FlowProvider<String, Unit> =
        buildSharedFlowProvider {
            shopApi.updateShop(it.toRequestBody()).toResultOrThrow()
        }

}
