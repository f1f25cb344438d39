/*
 * Binds DynamicEntity items into paging list rows that carry edit and delete buttons. The
 * two-argument convert fills every text view, loads the image and builds the rounded image and
 * button styling. The payload overload touches only the title, address and image, keyed by the
 * names it checks.
 */
package com.telrator.community.event.adapter

import android.graphics.Color
import android.view.View
import com.google.android.material.shape.ShapeAppearanceModel
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.event.databinding.AdapterEventListBinding
import com.telrator.community.event.entity.DynamicEntity
import io.bridge.px
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingPayload
import io.bridge.paging.PagingViewHolder

class EventListAdapter : PagingAdapter<DynamicEntity, AdapterEventListBinding>() {
    override fun convert(
        holder: PagingViewHolder<AdapterEventListBinding>,
        item: DynamicEntity
    ) {
        holder.viewBinding.apply {
            // activityImg holds a comma-separated list. Only its first entry is shown, and a null
            // value skips loading.
            item.activityImg?.split(",")?.let {
                ivImage.load(it[0])
            }
            // Rounds the image corners to 7 converted through px, and sets this again on every
            // full bind.
            ivImage.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(7f.px)
                .build()
            tvTitle.text = item.title
            tvAddress.text = item.snippet
            tvShopName.text = item.shopName
            tvTime.text = item.createDate

            // Edit gets a blue outline, while delete below is filled with the same blue written in
            // different case.
            tvEdit.background = ShapeDrawableBuilder().apply {
                corners(3.px)
                stroke(1.px, Color.parseColor("#FF2C78FF"))
            }.build()
            tvDelete.background = ShapeDrawableBuilder().apply {
                corners(3.px)
                color(Color.parseColor("#ff2c78ff"))
            }.build()
        }
    }

    /**
     * The strings edit and delete are the keys that tell the two clickable buttons apart.
     */
    override fun getItemChildClickView(viewBinding: AdapterEventListBinding): List<Pair<View, String>> {
        return listOf(viewBinding.tvEdit to "edit", viewBinding.tvDelete to "delete")
    }

    override fun convert(
        holder: PagingViewHolder<AdapterEventListBinding>,
        item: DynamicEntity,
        payloads: PagingPayload
    ) {
        holder.viewBinding.apply {
            // Styling is not reapplied here; only the text and image content change.
            payloads.contains("title") {
                tvTitle.text = item.title
            }
            payloads.contains("snippet") {
                tvAddress.text = item.snippet
            }
            payloads.contains("activityImg") {
                item.activityImg?.split(",")?.let {
                    ivImage.load(it[0])
                }
            }
        }
    }
}
