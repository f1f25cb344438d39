/*
 * Reads and changes service listings through the service API: a paged list, a one-shot list, and
 * delete and open calls keyed by service id.
 */
package com.telrator.community.service.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.service.api.serviceApi
import io.bridge.buildSharedFlowProvider

class MineServiceListViewModel : BaseViewModel() {
    /**
     * Sends the page number as current with ten per page and returns the whole paged response.
     */
    val serviceList = buildIntPagingCollector { page, _: Unit ->
        serviceApi.getServiceList(
            mapOf(
                "current" to page.toString(),
                "pageSize" to "10"
            )
        ).toResultOrThrow()
    }

    /**
     * A single request for page 1 with pageSize 999, keeping only its records.
     */
    val simpleServiceList = buildIntAllPagingCollector { _: Unit ->
        serviceApi.getServiceList(
            mapOf(
                "current" to "1",
                "pageSize" to "999"
            )
        ).toResultOrThrow().records
    }

    val deleteService = buildSharedFlowProvider<String, Unit> { id ->
        serviceApi.deleteService(id).toResultOrThrow()
    }

    val openService = buildSharedFlowProvider<String, Unit> { id ->
        serviceApi.openService(id).toResultOrThrow()
    }
}
