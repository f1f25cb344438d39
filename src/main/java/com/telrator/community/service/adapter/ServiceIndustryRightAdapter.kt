/*
 * Binds the picture and name of each child category. It keeps no selection, so every tap reports
 * the id, even the same child twice in a row.
 */
package com.telrator.community.service.adapter

import com.telrator.community.base.adapter.SimpleAdapter
import com.telrator.community.base.util.load
import com.telrator.community.service.databinding.AdapterServiceIndustryRightBinding
import com.telrator.community.service.entity.ServiceIndustryEntity
import io.bridge.setOnNoDoubleClickListener

/**
 * A category's children; a tap hands the child's id on.
 */
class ServiceIndustryRightAdapter(private val onSelected: (String) -> Unit) :
    SimpleAdapter<ServiceIndustryEntity, AdapterServiceIndustryRightBinding>() {

    override fun convert(holder: ViewHolder<AdapterServiceIndustryRightBinding>, item: ServiceIndustryEntity) {
        holder.viewBinding.ivImage.load(item.pic)
        holder.viewBinding.tvTitle.text = item.cateName
        // Only a rapid repeat tap is dropped by the no-double-click listener.
        holder.viewBinding.root.setOnNoDoubleClickListener { onSelected(item.id) }
    }
}
