/*
 * Exposes two shared request providers backed by dynamicApi: one turns its String input into a
 * request body and publishes it, the other fetches one DynamicEntity for a String key; both unwrap
 * responses through toResultOrThrow.
 */
package com.telrator.community.event.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.event.api.dynamicApi
import com.telrator.community.event.entity.DynamicEntity
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider

class CreateOrEditEventViewModel : BaseViewModel() {

    val publishDynamic: FlowProvider<String, Unit> = buildSharedFlowProvider {
        it.toRequestBody().let { body ->
            dynamicApi.publishDynamic(body).toResultOrThrow()
        }
    }

    val dynamicDetail: FlowProvider<String, DynamicEntity> = buildSharedFlowProvider {
        dynamicApi.dynamicDetail(it).toResultOrThrow()
    }
}
