/*
 * Fetches service detail and a list of other services from the service API.
 */
package com.telrator.community.service.viewmodel

import android.os.Bundle
import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.service.api.serviceApi
import com.telrator.community.service.entity.ServiceDetailEntity
import io.bridge.buildSharedFlowProvider

/**
 * Each missing Bundle key for serviceDetail is sent to getServiceDetail as an empty string instead
 * of failing.
 */
class ServiceDetailViewModel : BaseViewModel() {
    //{"id" : "", "longitude" : "", "latitude" : ""}
    val serviceDetail = buildSharedFlowProvider<Bundle, ServiceDetailEntity> { info ->
        serviceApi.getServiceDetail(
            info.getString("id") ?: "",
            info.getString("longitude") ?: "",
            info.getString("latitude") ?: ""
        ).toResultOrThrow()
    }

    /**
     * Returns only the records from the other-services response for the given id.
     */
    val otherServiceList = buildSharedFlowProvider<String, List<ServiceDetailEntity>> { id ->
        serviceApi.getOtherServiceList(id).toResultOrThrow().records
    }
}
