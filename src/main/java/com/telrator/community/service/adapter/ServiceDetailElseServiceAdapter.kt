/*
 * Binds each ServiceDetailEntity into a card row. The tap listener captures the item bound at that
 * moment, so a recycled row reports the service it now shows.
 */
package com.telrator.community.service.adapter

import com.telrator.community.base.adapter.SimpleAdapter
import com.telrator.community.base.util.load
import com.telrator.community.service.databinding.AdapterServiceDetailElseServiceBinding
import com.telrator.community.service.entity.ServiceDetailEntity
import io.bridge.setOnNoDoubleClickListener

/**
 * The merchant's other services: cover, title, price and place; a tap hands the service on.
 */
class ServiceDetailElseServiceAdapter(private val onClick: (ServiceDetailEntity) -> Unit) :
    SimpleAdapter<ServiceDetailEntity, AdapterServiceDetailElseServiceBinding>() {

    override fun convert(holder: ViewHolder<AdapterServiceDetailElseServiceBinding>, item: ServiceDetailEntity) {
        holder.viewBinding.apply {
            ivImage.load(item.serviceCover)
            tvContent.text = item.serviceTitle
            // orEmpty turns a null price into an empty string, so the row shows a bare ¥ and not
            // ¥null.
            tvPrice.text = "¥${item.price.orEmpty()}"
            tvAddress.text = item.snippet
            root.setOnNoDoubleClickListener { onClick(item) }
        }
    }
}
