/*
 * Supplies an event list with two paging collectors over getDynamicList, one paged and one loading
 * a single oversized page, plus a delete provider keyed by String and a read-only Int SharedFlow.
 */
package com.telrator.community.event.viewmodel

import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.event.api.dynamicApi
import com.telrator.community.event.entity.DynamicEntity
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider
import io.bridge.paging.PagingFlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventListViewModel : BaseViewModel() {

    /**
     * The collector supplies pageNumber; the second lambda parameter is ignored, and each request
     * asks for 10 items.
     */
    val dynamicList: PagingFlowCollector<Unit, DynamicEntity> = buildIntPagingCollector { pageNumber, _ ->
        dynamicApi.getDynamicList(pageNumber, 10).toResultOrThrow()
    }

    // Loads everything as a single large first page
    val simpleDynamicList: PagingFlowCollector<Unit, DynamicEntity> = buildIntAllPagingCollector {
        // Only records is returned, so with more than 999 items the rest are never loaded.
        dynamicApi.getDynamicList(1, 999).toResultOrThrow().records
    }

    private val _deleteDynamicFlow = MutableSharedFlow<Int>()
    /**
     * The getter exposes a read-only view, so only this class can emit.
     */
    val deleteDynamicFlow: SharedFlow<Int> get() = _deleteDynamicFlow.asSharedFlow()

    val deleteDynamic: FlowProvider<String, Unit> = buildSharedFlowProvider {
        dynamicApi.deleteDynamic(it).toResultOrThrow()
    }
}
