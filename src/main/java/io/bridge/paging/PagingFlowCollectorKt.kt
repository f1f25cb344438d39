/*
 * Helpers: a ViewModel factory that ties the collector's Pager cache to viewModelScope, and a
 * no-argument emit for collectors whose params are Unit.
 */
@file:JvmName("PagingFlowCollectorKt")

package io.bridge.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource

fun <P, T : Any, V : Any> ViewModel.buildPagingFlowCollector(
    initialKey: T? = null,
    pageSize: Int = 10,
    prefetchDistance: Int = 1,
    initialLoadSize: Int = pageSize,
    load: suspend (PagingSource.LoadParams<T>, P) -> PagingSource.LoadResult.Page<T, V>
): PagingFlowCollector<P, V> =
    MutablePagingCollector(viewModelScope, initialKey, pageSize, prefetchDistance, initialLoadSize, load)

fun PagingFlowCollector<Unit, *>.emit() = emit(Unit)
