/*
 * Binds POI search results into list rows from adapter_search_location, showing each item's title
 * and snippet, and passes the tapped PoiItemV2 to the callback given at construction;
 * LoadMoreModule lets the list page in more results.
 */
package com.telrator.community.map.adapter

import com.amap.api.services.core.PoiItemV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telrator.community.map.R
import io.bridge.setOnNoDoubleClickListener

/**
 * 搜索定位适配器
 */
class SearchLocationAdapter(
    private val callback: (PoiItemV2) -> Unit
) : BaseQuickAdapter<PoiItemV2, BaseViewHolder>(R.layout.adapter_search_location), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PoiItemV2) {
        holder.setText(R.id.tv_city, item.title)
        holder.setText(R.id.tv_address, item.snippet)
        // Ignore repeated clicks within 100 ms
        holder.itemView.setOnNoDoubleClickListener {
            callback(item)
        }
    }
}
