/*
 * Builds a Pager whose PagingSource is assembled from lambdas. load delegates to the given suspend
 * function, and a thrown Exception becomes LoadResult.Error instead of propagating. By default the
 * refresh key is the prevKey of the page closest to the anchor, falling back to initialKey. The
 * default config uses 10 items per page with a prefetch distance of 1.
 */
package io.bridge

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * 构建 Paging 的生成器
 */
@Suppress("unused")
fun <K : Any, V : Any> ViewModel.buildPager(
    initialKey: K? = null,
    config: PagingConfig = PagingConfig(
        pageSize = 10,
        prefetchDistance = 1,
        initialLoadSize = 10
    ),
    getRefreshKey: (state: PagingState<K, V>) -> K? = { state: PagingState<K, V> ->
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey } ?: initialKey
    },

    load: suspend (params: PagingSource.LoadParams<K>) -> PagingSource.LoadResult.Page<K, V>
): Pager<K, V> = Pager(config, initialKey) {
    // Pager calls this factory for a fresh source after each invalidation, so every source shares
    // the same lambdas.
    object : PagingSource<K, V>() {
        override suspend fun load(params: LoadParams<K>): LoadResult<K, V> {
            // Only Exception subclasses are caught; Errors still propagate.
            return try {
                load.invoke(params)
            } catch (ex: java.lang.Exception) {
                LoadResult.Error(ex)
            }
        }
        override fun getRefreshKey(state: PagingState<K, V>): K? = getRefreshKey.invoke(state)
    }
}
