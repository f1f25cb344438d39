/*
 * Holds two keyed providers backed by the service API, each unwrapping its response with
 * toResultOrThrow before emitting it.
 */
package com.telrator.community.service.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.service.api.serviceApi
import com.telrator.community.service.entity.ServiceOptionEntity
import io.bridge.buildSharedFlowProvider

class CreateOrEditServiceViewModel : BaseViewModel() {

    val serviceOptions = buildSharedFlowProvider<String, List<ServiceOptionEntity>> { industryId ->
        serviceApi.getServiceOption(
            industryId
        ).toResultOrThrow()
    }

    /**
     * Creating and editing share one publishService call; the input string is converted with
     * toRequestBody before sending.
     */
    val createOrEditService = buildSharedFlowProvider<String, Unit> { body ->
        serviceApi.publishService(body.toRequestBody()).toResultOrThrow()
    }
}
