package com.telrator.community.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingSource
import com.telrator.community.base.entity.PageEntity
import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.base.http.ErrorCodeException
import io.bridge.paging.PagingFlowCollector
import io.bridge.paging.buildPagingFlowCollector
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Gives view models shared helpers for unwrapping API responses, building JSON request bodies and
 * turning page loaders into paging flow collectors. Responses go through toResultOrThrow, so
 * errors surface as exceptions inside the suspend loaders.
 */
abstract class BaseViewModel : ViewModel() {
    private fun <K, V> Map<K, V>.toNotNullStringValueMap(): Map<K, String> = buildMap {
        forEach { if (it.value != null) put(it.key, it.value.toString()) }
    }

    /**
     * Any code other than 200 throws ErrorCodeException carrying the code and message. Otherwise
     * the result is returned.
     */
    fun <T> ResponseEntity<T>.toResultOrThrow() =
        if (code != 200) throw ErrorCodeException(code, message) else result


    fun String.toRequestBody(): RequestBody =
        RequestBody.create(MediaType.parse("application/json"), this)

    val emptyRequestBody get() = "{}".toRequestBody()

    fun <P : Any, V : Any> buildIntPagingCollector(load: suspend (Int, P) -> PageEntity<V>): PagingFlowCollector<P, V> =
        buildPagingFlowCollector<P, Int, V> { params, param ->
            val page = params.key ?: 1
            load(page, param).let { data ->
                val prevKey = if (page == 1) null else page - 1
                // A page with fewer than 10 records is taken as the last one. For example, page 3
                // with 10 records gives keys 2 and 4, and page 3 with 7 records gives key 2 and no
                // next key.
                val nextKey = if (data.records.size < 10) null else page + 1
                PagingSource.LoadResult.Page(data.records, prevKey, nextKey)
            }
        }

    fun <P : Any, V : Any> buildIntAllPagingCollector(load: suspend (P) -> List<V>): PagingFlowCollector<P, V> =
        buildPagingFlowCollector<P, Int, V> { _, param -> PagingSource.LoadResult.Page(load(param), null, null) }
}
