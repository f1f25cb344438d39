/*
 * Fetches the home entity of the shop whose id is passed in, wrapping the id in a JSON body.
 */
package com.telrator.community.shop.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.shop.api.shopApi
import com.telrator.community.shop.entity.ShopHomeEntity
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider
import io.bridge.jsonStringOf

class ShopHomeViewModel : BaseViewModel() {

    val shopHome: FlowProvider<String, ShopHomeEntity> =
        buildSharedFlowProvider {
            // Longitude and latitude are fixed, so only the id varies; an id "42" sends id "42"
            // with both coordinates "0.0".
            val requestBody = jsonStringOf(
                "id" to it,
                "longitude" to "0.0",
                "latitude" to "0.0"
            ).toRequestBody()
            shopApi.getShopHome(requestBody).toResultOrThrow()
        }

}
