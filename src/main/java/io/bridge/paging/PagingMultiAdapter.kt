/*
 * Routes each paged item to a provider picked by view type. getItemViewType reads
 * pagingItemViewType from the loaded item. Holder creation, full and payload binding, and
 * child-click lookup each look the provider up again from the holder's itemViewType. Providers
 * must be registered before binding starts.
 */
package io.bridge.paging

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class PagingMultiAdapter<T : PagingMulti> :
    BasePagingAdapter<T, PagingViewHolder<*>>() {

    /**
     * Keyed by each provider's itemViewType, so adding a second provider with the same type
     * replaces the first.
     */
    private val mPagingProvider = mutableMapOf<Int, PagingProvider<T, *>>()

    private var mDefaultPagingProvider: PagingProvider<T, *>? = null

    fun addPagingProvider(pagingProvider: PagingProvider<T, *>) {
        mPagingProvider[pagingProvider.itemViewType] = pagingProvider
    }

    fun setDefaultPagingProvider(pagingProvider: PagingProvider<T, *>) {
        mDefaultPagingProvider = pagingProvider
    }

    // Falls back to the default provider when no provider is registered for the view type.
    @Suppress("UNCHECKED_CAST")
    private fun getPagingProviderByViewType(viewType: Int): PagingProvider<T, ViewBinding> {
        // With neither a matching nor a default provider, the !! throws a NullPointerException.
        return (mPagingProvider[viewType] ?: mDefaultPagingProvider!!) as PagingProvider<T, ViewBinding>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingViewHolder<*> {
        return getPagingProviderByViewType(viewType).onCreateViewHolder(parent)
    }

    override fun getItemViewType(position: Int): Int {
        val item: T? = peek(position)
        // When peek yields null, the superclass supplies the type, and lookups then use the
        // default provider unless one matches.
        return item?.pagingItemViewType ?: super.getItemViewType(position)
    }

    override fun convert(holder: PagingViewHolder<*>, item: T) {
        getPagingProviderByViewType(holder.itemViewType).convert(holder, item)
    }

    override fun convert(holder: PagingViewHolder<*>, item: T, payloads: PagingPayload) {
        getPagingProviderByViewType(holder.itemViewType).convert(holder, item, payloads)
    }

    override fun getItemChildClickView(holder: PagingViewHolder<*>): List<Pair<View, String>> {
        return getPagingProviderByViewType(holder.itemViewType).getItemChildClickView(holder)
    }

}
