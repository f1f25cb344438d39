/*
 * Renders evaluation entries as list rows in two ways: a full bind that fills every view, and a
 * partial bind that refreshes only the views named by payload keys. The payload keys are
 * "shopReview", "reviewCount" and "like". The keys sent when an item is updated must match these
 * strings exactly, or nothing is redrawn. Two child views are registered for clicks under the tags
 * "like" and "doComment".
 */
package com.telrator.community.evaluate.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.LinearLayoutManager

import com.telrator.community.base.adapter.ImageAdapter
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.evaluate.databinding.AdapterEvaluateListBinding
import com.telrator.community.evaluate.entity.EvaluateEntity

import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.px
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingPayload
import io.bridge.paging.PagingViewHolder
import io.bridge.removeAllItemDecoration

class EvaluateListAdapter : PagingAdapter<EvaluateEntity, AdapterEvaluateListBinding>() {

    /**
     * Full bind for a new or recycled holder. Every view is written on every call, so no state
     * from the row that last used this holder stays visible.
     */
    override fun convert(
        holder: PagingViewHolder<AdapterEvaluateListBinding>,
        item: EvaluateEntity
    ) = with(holder.viewBinding) {

        tvDoComment.run {
            // The gradient backgrounds are rebuilt on each bind rather than cached.
            val drawable = ShapeDrawableBuilder().apply {
                orientation(GradientDrawable.Orientation.LEFT_RIGHT)
                color(Color.parseColor("#FFFD9606"), Color.parseColor("#FFFD5001"))
                corners(15.px)
            }
            background = drawable.build()
        }

        llInfo.run {
            val drawable = ShapeDrawableBuilder().apply {
                color(Color.parseColor("#FFFBFBFB"))
                corners(7.px)
            }
            background = drawable.build()
        }

        ivIcon.load(item.avatar)

        tvName.text = item.nickname
        tvTime.text = item.createDate
        // Null or non-integer votes show zero stars. For example, "4" gives 4, while "4.5" and ""
        // both give 0, because toIntOrNull returns null for them.
        starView.count = item.vote?.toIntOrNull() ?: 0
        starView.isEnabled = false

        tvContent.text = item.content

        ivBusinessIcon.load(item.businessIcon)
        tvBusinessContent.text = item.businessContent

        // Visibility is set in both branches because holders are reused. Without the VISIBLE
        // assignment, a row that follows a hidden one would keep its reply block hidden.
        if (item.shopReview.isNullOrBlank()) {
            llReturn.visibility = View.GONE
        } else {
            // The "商家回复：" prefix keeps the default text colour, and only the reply text is drawn
            // in grey.
            tvReturn.text = buildSpannedString {
                append("商家回复：")
                color(Color.parseColor("#FF666666")) {
                    append(item.shopReview)
                }
            }
            llReturn.visibility = View.VISIBLE
        }

        rvImage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Existing decorations are cleared first. Rebinding a recycled holder would otherwise add
        // another inside and outside spacing each time, so the gaps would grow.
        rvImage.removeAllItemDecoration()
        rvImage.addInsideItemDecoration(8.px)
        rvImage.addOutsideItemDecoration(15.px)
        // A fresh image adapter is attached on every bind, fed with this item's image field.
        rvImage.adapter = ImageAdapter().apply { initUrls(item.evaluateImg) }

        // The review count appears in two views. The "reviewCount" payload branch below must
        // update both to stay consistent.
        tvShopReviewCount.text = "共${item.reviewCount}条评论"
        tvReviewCount.text = "评论 ${item.reviewCount}"
        tvLikeCount.text = "点赞 ${item.likeCount}"

    }

    /**
     * The string tags identify which child view was tapped. They are separate from the payload
     * keys, although "like" is used in both roles.
     */
    override fun getItemChildClickView(viewBinding: AdapterEvaluateListBinding): List<Pair<View, String>> = listOf(
        viewBinding.tvLikeCount to "like",
        viewBinding.tvDoComment to "doComment"
    )

    /**
     * Partial bind: only the blocks whose key is present in the payload run, and all other views
     * keep what the full bind wrote. Each block repeats the full-bind logic, so a change to one
     * must be made in the other as well.
     */
    override fun convert(
        holder: PagingViewHolder<AdapterEvaluateListBinding>,
        item: EvaluateEntity,
        payloads: PagingPayload
    ) = with(holder.viewBinding) {

        payloads.contains("shopReview") {
            if (item.shopReview.isNullOrBlank()) {
                llReturn.visibility = View.GONE
            } else {
                tvReturn.text = buildSpannedString {
                    append("商家回复：")
                    color(Color.parseColor("#FF666666")) {
                        append(item.shopReview)
                    }
                }
                llReturn.visibility = View.VISIBLE
            }
        }

        payloads.contains("reviewCount") {
            tvShopReviewCount.text = "共${item.reviewCount}条评论"
            tvReviewCount.text = "评论 ${item.reviewCount}"
        }

        // The text format here must match the one written by the full bind.
        payloads.contains("like") {
            tvLikeCount.text = "点赞 ${item.likeCount}"
        }

    }
}
