/*
 * Keeps the order-status tabs as a list of OrderTabEntity, and the selection lives in each item's
 * isSelected flag. Every change submits a new list of copies instead of changing items in place.
 * init must run first, because updateCount and taps map over currentList.
 */
package com.telrator.community.order.adapter

import android.graphics.Color
import com.telrator.community.base.adapter.SimpleAdapter
import com.telrator.community.order.databinding.AdapterOrderTabBinding
import com.telrator.community.order.entity.OrderTabEntity
import io.bridge.setOnNoDoubleClickListener
import io.bridge.setStateTextColor

/**
 * The order statuses as tabs, each with its count; one tab is selected at a time and selecting it
 * hands its status to onSelected.
 */
class OrderTabAdapter(private val onSelected: (String) -> Unit) : SimpleAdapter<OrderTabEntity, AdapterOrderTabBinding>() {

    /** The statuses that OrderEntity.orderStatusText names, in its order. */
    private val tabs = listOf(
        "1" to "待服务", "2" to "预约待确定", "3" to "交易成功", "4" to "待支付",
        "5" to "支付中", "7" to "取消待确定", "8" to "已取消", "11" to "已评价"
    )

    /** Shows the tabs with the first one selected, and loads it. */
    fun init() {
        // Only index 0 starts selected, and every count starts as null, so each tab shows its
        // title alone.
        submitList(tabs.mapIndexed { index, (id, title) -> OrderTabEntity(id, title, null, index == 0) })
        onSelected(tabs[0].first)
    }

    /** Puts each status's count from the server on its tab. */
    fun updateCount(counts: Map<String, String>) {
        // A status that counts lacks gets null and shows its bare title. isSelected survives
        // because copy keeps it.
        submitList(currentList.map { it.copy(count = counts[it.id]) })
    }

    private fun select(tab: OrderTabEntity) {
        // A tap on the tab that is already selected returns early, so the same status is not
        // loaded again.
        if (tab.isSelected) return
        submitList(currentList.map { it.copy(isSelected = it.id == tab.id) })
        onSelected(tab.id ?: "")
    }

    override fun convert(holder: ViewHolder<AdapterOrderTabBinding>, item: OrderTabEntity) {
        holder.viewBinding.root.apply {
            // A count of "5" on 待服务 shows 待服务(5); a null or empty count shows just the title.
            text = if (item.count.isNullOrEmpty()) item.title else "${item.title}(${item.count})"
            isSelected = item.isSelected
            setStateTextColor(
                android.R.attr.state_selected to Color.parseColor("#FF2C78FF"),
                -android.R.attr.state_selected to Color.parseColor("#FF666666")
            )
            setOnNoDoubleClickListener { select(item) }
        }
    }
}
