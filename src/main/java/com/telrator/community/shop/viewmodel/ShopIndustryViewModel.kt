/*
 * Loads the shop industry list; the provider takes no input and always passes the fixed argument
 * "0".
 */
package com.telrator.community.shop.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.shop.api.shopApi
import com.telrator.community.shop.entity.ShopIndustryEntity
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider

class ShopIndustryViewModel : BaseViewModel() {

    val shopIndustry: FlowProvider<Unit, List<ShopIndustryEntity>> =
        buildSharedFlowProvider {
            shopApi.getShopIndustry("0").toResultOrThrow()
        }

}
