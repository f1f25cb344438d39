/*
 * Footer adapter that shows the append load state: a spinner while loading, a retry prompt on
 * error that calls retry when the row is tapped, and an end message once no more data remains. It
 * also shows the footer for NotLoading with endOfPaginationReached true, which the base adapter
 * would hide.
 */
package io.bridge.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import io.may6th.paging3.R

/**
 * PagingLoadMoreAdapter
 * 用来显示底部加载默认行为
 */
class PagingLoadMoreAdapter(val retry: () -> Unit) :
    LoadStateAdapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        val tvTip = holder.itemView.findViewById<TextView>(R.id.tv_tip)
        val pbLoad = holder.itemView.findViewById<ProgressBar>(R.id.pb_load)
        // The click listener is cleared in the non-error branches because holders are reused and
        // would otherwise keep a stale retry handler.
        when (loadState) {
            is LoadState.Error -> {
                pbLoad.visibility = View.GONE
                tvTip.text = "加载错误，点击重试"
                holder.itemView.setOnClickListener {
                    retry()
                }
            }
            is LoadState.Loading -> {
                pbLoad.visibility = View.VISIBLE
                tvTip.text = "正在加载中..."
                holder.itemView.setOnClickListener(null)
            }
            is LoadState.NotLoading -> {
                pbLoad.visibility = View.GONE
                tvTip.text = "没有更多数据了"
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // The base shows only Loading and Error; the extra check adds the end-of-list state,
        // compared by equality.
        return super.displayLoadStateAsItem(loadState) || loadState == LoadState.NotLoading(true)
    }


    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.paging_adapter_load_more, parent, false)
        ) {}
    }

    override fun getStateViewType(loadState: LoadState): Int {
        return 2199
    }
}
