/*
 * Contract for pushing query params in and collecting the resulting paged data.
 */
package io.bridge.paging

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

interface PagingFlowCollector<P, V : Any> {
    fun emit(params: P)
    suspend fun collect(collector: FlowCollector<PagingData<V>>)
}
