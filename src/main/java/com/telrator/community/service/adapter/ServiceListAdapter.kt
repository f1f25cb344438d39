/*
 * Binds paged ServiceDetailEntity items into cards showing a cover, a labelled category and title,
 * and a listed/unlisted badge. The full convert styles the whole card. The payload convert redraws
 * only the badge or the cover, depending on which property names the payload holds. Both paths set
 * the badge's isSelected from isOpen, and its colors come from state lists keyed on selected, so
 * the two paths must keep the same mapping. getItemChildClickView pairs the three-dot icon with
 * the key "edit".
 */
package com.telrator.community.service.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.service.databinding.AdapterServiceListBinding
import com.telrator.community.service.entity.ServiceDetailEntity
import io.bridge.px
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingPayload
import io.bridge.paging.PagingViewHolder
import io.bridge.setBackground
import io.bridge.setStateTextColor

class ServiceListAdapter :
    PagingAdapter<ServiceDetailEntity, AdapterServiceListBinding>() {
    override fun convert(
        holder: PagingViewHolder<AdapterServiceListBinding>,
        item: ServiceDetailEntity
    ) {
        holder.viewBinding.run {
            // The background drawable is rebuilt on every full bind.
            root.background = ShapeDrawableBuilder().apply {
                color(Color.WHITE)
                corners(11.px)
            }.build()

            ivIcon.load(item.serviceCover)

            // Each line is a muted prefix followed by the value in a darker, bold style. If
            // cateName is null, start equals length, so the bold span is zero-length and only the
            // prefix shows.
            tvName.text = SpannedString(SpannableStringBuilder().apply {
                append("分类  ", ForegroundColorSpan(Color.parseColor("#FF999999")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // start is taken after the prefix so the bold span covers only the value.
                val start = length
                append(
                    item.cateName ?: "",
                    ForegroundColorSpan(Color.parseColor("#FF333333")),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            tvTitle.text = SpannedString(SpannableStringBuilder().apply {
                append("标题  ", ForegroundColorSpan(Color.parseColor("#FF999999")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val start = length
                append(
                    item.serviceTitle ?: "",
                    ForegroundColorSpan(Color.parseColor("#FF333333")),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })

            // Each pair maps a state to a drawable; the negated attribute is Android's convention
            // for the state being absent, so unselected gets the second tint.
            tvOpen.setBackground(
                android.R.attr.state_selected to ShapeDrawableBuilder().apply {
                    color(Color.parseColor("#1A75BB43"))
                    corners(4.px)
                }.build(),
                -android.R.attr.state_selected to ShapeDrawableBuilder().apply {
                    color(Color.parseColor("#1AFF3737"))
                    corners(4.px)
                }.build(),
            )

            tvOpen.setStateTextColor(
                android.R.attr.state_selected to Color.parseColor("#FF65BA29"),
                -android.R.attr.state_selected to Color.parseColor("#FFFF3737"),
            )

            // Only the exact string "1" counts as open; null or any other value renders as
            // unlisted.
            if (item.isOpen == "1") {
                tvOpen.text = "已上架"
                tvOpen.isSelected = true
            } else {
                tvOpen.text = "未上架"
                tvOpen.isSelected = false
            }
        }
    }

    override fun getItemChildClickView(viewBinding: AdapterServiceListBinding): List<Pair<View, String>> {
        return arrayOf(
            viewBinding.iv3Point to "edit",
        ).toList()
    }

    override fun convert(
        holder: PagingViewHolder<AdapterServiceListBinding>,
        item: ServiceDetailEntity,
        payloads: PagingPayload
    ) {
        holder.viewBinding.run {
            // The keys come from ServiceDetailEntity property references via ::isOpen.name, so a
            // renamed property still matches the name used when the payload is built.
            payloads.contains(ServiceDetailEntity::isOpen.name) {
                // This mirrors the full bind's badge logic; changes must be made in both places.
                if (item.isOpen == "1") {
                    tvOpen.text = "已上架"
                    tvOpen.isSelected = true
                } else {
                    tvOpen.text = "未上架"
                    tvOpen.isSelected = false
                }
            }

            payloads.contains(ServiceDetailEntity::serviceCover.name) {
                // The cover is reloaded only when its name is in the payload, so a badge-only
                // update does not reload the image.
                ivIcon.load(item.serviceCover)
            }
        }
    }

}
