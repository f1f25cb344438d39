/*
 * Turns a stream of query params into a stream of paged data. Each emit pushes params into a
 * replaying shared flow, and flatMapLatest builds a fresh Pager for every new value, cancelling
 * the one before it. Each Pager wraps the supplied load function in a PagingSource that turns
 * thrown exceptions into error results. The combined flow is cached in the given scope, so its
 * collectors share the pages loaded so far.
 */
package io.bridge.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class MutablePagingCollector<P, T : Any, V : Any>(
    private val scope: CoroutineScope,
    private val initialKey: T? = null,
    private val pageSize: Int = 10,
    private val prefetchDistance: Int = 1,
    private val initialLoadSize: Int = pageSize,
    private val load: suspend (PagingSource.LoadParams<T>, P) -> PagingSource.LoadResult.Page<T, V>
) : PagingFlowCollector<P, V> {

    /**
     * The latest params are replayed, so params emitted before the upstream is collected still
     * start a Pager.
     */
    private val _flow = MutableSharedFlow<P>(replay = 1)
    /**
     * Each params value creates a new Pager with its own source, so a new emit restarts paging
     * from initialKey rather than from the current scroll position.
     */
    private val _pagingFlow: Flow<PagingData<V>> = _flow.flatMapLatest {
        Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = prefetchDistance,
                initialLoadSize = initialLoadSize
            ),
            initialKey = initialKey
        ) {
            object : PagingSource<T, V>() {
                /**
                 * Return the key for the inflection page.
                 * In general, return the [prevKey][LoadResult.Page.prevKey] of [anchorPosition][PagingState.anchorPosition].
                 */
                override fun getRefreshKey(state: PagingState<T, V>): T? {
                    // With no anchor yet (nothing shown), this gives null and the refresh starts
                    // from the beginning; otherwise it uses the prevKey of the page nearest the
                    // anchor.
                    return state.anchorPosition?.let { anchorPosition ->
                        state.closestPageToPosition(anchorPosition)?.prevKey
                    }
                }

                override suspend fun load(params: LoadParams<T>): LoadResult<T, V> {
                    return try {
                        load(params, it)
                    } catch (error: Exception) {
                        // A failing load becomes an error state that the adapter can show and
                        // retry, instead of ending the flow.
                        LoadResult.Error(error)
                    }
                }
            }
        }.flow
    }.cachedIn(scope)

    override fun emit(params: P) {
        // The emit is launched in scope so callers need not suspend.
        scope.launch {
            _flow.emit(params)
        }
    }

    override suspend fun collect(collector: FlowCollector<PagingData<V>>) {
        _pagingFlow.collect(collector)
    }
}
