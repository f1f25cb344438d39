/*
 * Exposes service industries through a shared flow provider keyed by a String, with each list
 * loaded from serviceApi.
 */
package com.telrator.community.service.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.service.api.serviceApi
import com.telrator.community.service.entity.ServiceIndustryEntity
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider

class ServiceIndustryViewModel : BaseViewModel() {
    val serviceIndustry: FlowProvider<String, List<ServiceIndustryEntity>> =
        buildSharedFlowProvider {
            // The provider key arrives as it and becomes the request argument unchanged.
            serviceApi.getServiceIndustry(it).toResultOrThrow()
        }
}
