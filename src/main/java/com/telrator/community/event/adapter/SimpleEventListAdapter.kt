/*
 * Binds DynamicEntity items into simpler paging list rows with a grey rounded background, image,
 * title, address, tag and time. The full convert builds that background and fills every view. The
 * payload overload updates only the title, address and image for the keys it checks, so the tag
 * and time keep their earlier values.
 */
package com.telrator.community.event.adapter

import android.graphics.Color
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.event.databinding.AdapterSimpleEventListBinding
import com.telrator.community.event.entity.DynamicEntity
import io.bridge.px
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingPayload
import io.bridge.paging.PagingViewHolder

class SimpleEventListAdapter : PagingAdapter<DynamicEntity, AdapterSimpleEventListBinding>() {
    override fun convert(
        holder: PagingViewHolder<AdapterSimpleEventListBinding>,
        item: DynamicEntity
    ) {
        holder.viewBinding.apply {
            // The background is rebuilt on every full bind, with a light grey fill and corners of
            // 7 converted through px.
            root.background = ShapeDrawableBuilder().apply {
                color(Color.parseColor("#FFF5F5F5"))
                corners(7.px)
            }.build()
            // Only the first comma-separated entry of activityImg is loaded, and a null value
            // skips loading.
            item.activityImg?.split(",")?.let {
                ivImage.load(it[0])
            }
            tvTitle.text = item.title
            tvAddress.text = item.snippet
            tvTag.text = item.detail
            tvTime.text = item.createDate
        }
    }

    override fun convert(
        holder: PagingViewHolder<AdapterSimpleEventListBinding>,
        item: DynamicEntity,
        payloads: PagingPayload
    ) {
        holder.viewBinding.apply {
            payloads.contains("title") {
                tvTitle.text = item.title
            }
            payloads.contains("snippet") {
                tvAddress.text = item.snippet
            }
            // Follows the same first-entry rule as the full bind, so both paths show the same
            // image.
            payloads.contains("activityImg") {
                item.activityImg?.split(",")?.let {
                    ivImage.load(it[0])
                }
            }
        }
    }
}
