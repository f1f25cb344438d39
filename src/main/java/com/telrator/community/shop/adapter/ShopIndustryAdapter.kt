/*
 * Binds each industry to a list row that shows its cateName, and passes a tap on that row to the
 * callback given to the adapter.
 */
package com.telrator.community.shop.adapter

import com.telrator.community.base.adapter.SimpleAdapter
import com.telrator.community.shop.databinding.AdapterShopIndustryBinding
import com.telrator.community.shop.entity.ShopIndustryEntity
import io.bridge.setOnNoDoubleClickListener

/**
 * The industries by name; a tap hands the industry to onSelected.
 */
class ShopIndustryAdapter(private val onSelected: (ShopIndustryEntity) -> Unit) :
    SimpleAdapter<ShopIndustryEntity, AdapterShopIndustryBinding>() {

    override fun convert(holder: ViewHolder<AdapterShopIndustryBinding>, item: ShopIndustryEntity) {
        holder.viewBinding.tvName.text = item.cateName
        // The listener is set again on every bind, so a reused row reports the item it shows now.
        holder.viewBinding.root.setOnNoDoubleClickListener { onSelected(item) }
    }
}
