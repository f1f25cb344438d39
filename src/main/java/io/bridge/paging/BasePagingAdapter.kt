/*
 * Binds paged items through the payload-aware path, sending item and child-view clicks to
 * registered lambdas and calling convert for full or partial binds. The last PagingData given to
 * submit is kept so update and delete can map or filter it and resubmit the result.
 * addRefreshListener reduces load-state changes to refresh start and end events. withLoadMore
 * swaps between an empty-state adapter and this adapter with a load-more footer as the item count
 * crosses zero.
 */
package io.bridge.paging

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.filter
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BasePagingAdapter<T : PagingDiff, VH : RecyclerView.ViewHolder> :
    PagingDataAdapter<T, VH>(PagingDiffItemCallback()) {

    /**
     * Assigned in onAttachedToRecyclerView; both lateinit fields throw if read before the adapter
     * is attached.
     */
    protected lateinit var context: Context
        private set
    protected lateinit var layoutInflater: LayoutInflater
        private set

    private var mOnItemClickListener: ((VH, T) -> Unit)? = null
    /**
     * Keyed by the tags that getItemChildClickView pairs with views; reusing a key replaces its
     * listener.
     */
    private val mOnItemChildClickListeners = mutableMapOf<String, (VH, T) -> Unit>()
    private var mPagingData: PagingData<T>? = null

    fun setOnItemClickListener(listener: (VH, T) -> Unit) {
        mOnItemClickListener = listener
    }

    fun setOnItemChildClickListener(key: String, listener: (VH, T) -> Unit) {
        mOnItemChildClickListeners[key] = listener
    }

    /**
     * Shares the single listener field, so it replaces any listener set through the holder-taking
     * overload.
     */
    fun setOnItemClickListener(listener: (T) -> Unit) = setOnItemClickListener { _, item -> listener(item) }

    fun setOnItemChildClickListener(key: String, listener: (T) -> Unit) =
        setOnItemChildClickListener(key) { _, item -> listener(item) }

    /**
     * 更新全部数据
     *
     * @param block 在给定转换中。返回新条目
     */
    suspend fun update(block: suspend (item: T) -> T) {
        // Needs a prior submit: with no stored data the chain yields null and !! throws. The
        // result is resubmitted and becomes the new stored base.
        mPagingData?.map { block(it) }?.let { submit(it) }!!
    }

    /**
     * 给定位置的更新项
     *
     * @param position 项目的位置
     * @param block    在给定转换中。返回项目的新值
     */
    suspend fun update(position: Int, block: suspend (item: T) -> T) {
        // Every item equal to the peeked one is transformed, not only this slot; a null peek
        // matches nothing because items are non-null.
        val item = peek(position)
        update { if (it == item) block(it) else it }
    }

    /**
     * 删除满足条件的项
     *
     * @param block 返回 true 的项将被删除
     */
    suspend fun delete(block: suspend (item: T) -> Boolean) {
        // Keeps items for which block returns false; the same submit precondition as update
        // applies.
        mPagingData?.filter { !block(it) }?.let { submit(it) }!!
    }

    /**
     * 给定位置的删除项
     *
     * @param position 项目的位置
     */
    suspend fun delete(position: Int) {
        val item = peek(position)
        delete { it == item }
    }

    fun addRefreshListener(block: (LoadState) -> Unit) {
        // Each call gets its own flag. Loading is always forwarded, while NotLoading or Error is
        // forwarded only once after a Loading. For example, Loading, Loading, NotLoading,
        // NotLoading gives three calls.
        var refreshing = false
        addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    if (refreshing) {
                        refreshing = false
                        block(it.refresh)
                    }
                }
                is LoadState.Loading -> {
                    refreshing = true
                    block(it.refresh)
                }
                is LoadState.Error -> {
                    if (refreshing) {
                        refreshing = false
                        block((it.refresh))
                    }
                }
            }
        }
    }

    fun withLoadMore(): ConcatAdapter {
        val emptyAdapter = PagingEmptyAdapter()
        val loadMoreAdapter = withLoadStateFooter(PagingLoadMoreAdapter { retry() })
        // Starts with only the empty adapter, so this adapter is not shown until pages contain
        // items.
        val concatAdapter = ConcatAdapter(emptyAdapter)
        addOnPagesUpdatedListener {
            // Swaps only when the single child is the other adapter. A first page of 20 items
            // replaces the empty adapter, and a later refresh to 0 items swaps back.
            if (itemCount == 0) {
                if (concatAdapter.adapters.size == 1 && concatAdapter.adapters[0] == loadMoreAdapter) {
                    concatAdapter.removeAdapter(loadMoreAdapter)
                    concatAdapter.addAdapter(emptyAdapter)
                }
            } else {
                if (concatAdapter.adapters.size == 1 && concatAdapter.adapters[0] == emptyAdapter) {
                    concatAdapter.removeAdapter(emptyAdapter)
                    concatAdapter.addAdapter(loadMoreAdapter)
                }
            }
        }
        return concatAdapter
    }

    open fun getItemChildClickView(holder: VH): List<Pair<View, String>> {
        return emptyList()
    }

    abstract fun convert(holder: VH, item: T)

    /**
     * The default does nothing, so payload updates leave the view unchanged unless overridden.
     */
    open fun convert(holder: VH, item: T, payloads: PagingPayload) {

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Kept empty and final because binding happens in the payload overload, which RecyclerView
     * calls.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {

    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // getItem returns null for placeholders, which stay unbound with no click listeners.
        val item = getItem(position) ?: return
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.invoke(holder, item)
        }
        getItemChildClickView(holder).forEach { (view, tag) ->
            view.setOnClickListener {
                mOnItemChildClickListeners[tag]?.invoke(holder, item)
            }
        }
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // The first PagingPayload becomes the accumulator, and later ones go to its
            // appendPagingPayload. Other payload types are ignored, and if no payload is a
            // PagingPayload, neither convert runs.
            var pagingPayload: PagingPayload? = null
            payloads.filterIsInstance<PagingPayload>().forEach {
                if (pagingPayload == null) {
                    pagingPayload = it
                } else {
                    pagingPayload?.appendPagingPayload(it)
                }
            }
            pagingPayload?.let {
                convert(holder, item, it)
            }
        }
    }

    suspend fun submit(pagingData: PagingData<T>) {
        // Stored before submitData so update and delete start from the newest data.
        mPagingData = pagingData
        submitData(pagingData)
    }
}
