/*
 * Exposes sign-out as a shared flow provider that calls the shop API and unwraps the response with
 * toResultOrThrow.
 */
package com.telrator.community.shop.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.shop.api.shopApi
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider

class ShopSettingViewModel : BaseViewModel() {
    val signOut: FlowProvider<Unit, Unit> = buildSharedFlowProvider {
        shopApi.signOut().toResultOrThrow()
    }
}
