/*
 * Keeps the selection in each item's isSelected flag and not in a stored position. A tap rebuilds
 * the list from copies, so the rows are bound again and coloured again.
 */
package com.telrator.community.service.adapter

import android.graphics.Color
import com.telrator.community.base.adapter.SimpleAdapter
import com.telrator.community.service.databinding.AdapterServiceIndustryLeftBinding
import com.telrator.community.service.entity.ServiceIndustryEntity
import io.bridge.setOnNoDoubleClickListener

/**
 * The top categories; one is selected at a time, and selecting it hands its id on for its children.
 */
class ServiceIndustryLeftAdapter(private val onSelected: (String) -> Unit) :
    SimpleAdapter<ServiceIndustryEntity, AdapterServiceIndustryLeftBinding>() {

    override fun convert(holder: ViewHolder<AdapterServiceIndustryLeftBinding>, item: ServiceIndustryEntity) {
        holder.viewBinding.tvTitle.apply {
            text = item.cateName
            setTextColor(Color.parseColor(if (item.isSelected) "#FF2C78FF" else "#FF333333"))
        }
        holder.viewBinding.root.setOnNoDoubleClickListener {
            // A tap on the category that is already selected does nothing, so onSelected fires
            // only when the selection moves and the children are not loaded twice.
            if (!item.isSelected) {
                submitList(currentList.map { it.copy(isSelected = it.id == item.id) })
                onSelected(item.id)
            }
        }
    }
}
