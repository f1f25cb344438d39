/*
 * Renders compact evaluation rows with an avatar, a star rating, up to three image thumbnails and
 * the shop's reply. The full bind fills every view. The partial bind reacts only to the
 * "shopReview" payload key.
 */
package com.telrator.community.evaluate.adapter

import android.graphics.Color

import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.evaluate.databinding.AdapterSimpleEvaluateListBinding
import com.telrator.community.evaluate.entity.EvaluateEntity

import io.bridge.px
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingPayload
import io.bridge.paging.PagingViewHolder

class SimpleEvaluateListAdapter : PagingAdapter<EvaluateEntity, AdapterSimpleEvaluateListBinding>() {

    override fun convert(
        holder: PagingViewHolder<AdapterSimpleEvaluateListBinding>,
        item: EvaluateEntity
    ) = with(holder.viewBinding) {

        root.run {
            val drawable = ShapeDrawableBuilder().apply {
                color(Color.parseColor("#FFF9F9F9"))
                corners(7.px)
            }
            background = drawable.build()
        }

        ivAvatar.load(item.avatar)

        tvNickname.text = item.nickname
        tvTitle.text = item.serviceTitle
        // Null or non-integer votes show zero stars, so "5" gives 5 and "abc" gives 0.
        star.count = item.vote?.toIntOrNull() ?: 0
        star.isEnabled = false

        tvContent.text = item.content

        // Up to three comma-separated image urls; none clears the three views
        item.evaluateImg?.split(",").orEmpty().let {

            // getOrNull yields null past the list end, so "a,b" fills the first two views and
            // passes null to the third. Any URL after the third is ignored.
            ivImage1.load(it.getOrNull(0))
            ivImage2.load(it.getOrNull(1))
            ivImage3.load(it.getOrNull(2))

        }

        llReview.run {
            val drawable = ShapeDrawableBuilder().apply {
                color(Color.parseColor("#FFFFFFFF"))
                corners(4.px)
            }
            background = drawable.build()
        }

        // The full bind writes the reply text as it is.
        tvRevice.text = item.shopReview
    }

    /**
     * Only a "shopReview" payload is handled here; other keys leave the row untouched.
     */
    override fun convert(
        holder: PagingViewHolder<AdapterSimpleEvaluateListBinding>,
        item: EvaluateEntity,
        payloads: PagingPayload
    ) = with(holder.viewBinding) {

        payloads.contains("shopReview") {
            // On this update path, a null or blank reply shows "无" instead of empty text.
            if (item.shopReview.isNullOrBlank()) {
                tvRevice.text = "无"
            } else {
                tvRevice.text = item.shopReview
            }
        }

    }
}
