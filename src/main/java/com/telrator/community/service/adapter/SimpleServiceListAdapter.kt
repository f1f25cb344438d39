/*
 * Binds paged ServiceDetailEntity items into store-page service cards, showing a preview until
 * showAll is set. getItemCount records the full loaded count and caps the rows shown at three.
 * convert styles each card: it sets a rounded background, cover image, title, read-only star
 * rating, two-size price text, flexbox tags from optionName and a gradient apply button.
 */
package com.telrator.community.service.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan

import com.google.android.flexbox.FlexboxLayoutManager
import com.telrator.community.base.adapter.TagAdapter
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.service.databinding.AdapterSimpleServiceListBinding
import com.telrator.community.service.entity.ServiceDetailEntity

import io.bridge.px
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingViewHolder

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * desc   : 店铺信息-服务列表
 */
class SimpleServiceListAdapter : PagingAdapter<ServiceDetailEntity, AdapterSimpleServiceListBinding>() {
    /**
     * Refreshed on each getItemCount call, so it keeps the full count while rows are capped; with
     * 10 items loaded and showAll false, it holds 10 while 3 rows show.
     */
    var realItemCount = 0

    var showAll = false
        set(value) {
            field = value
            // A full rebind is needed because the row count switches between capped and uncapped.
            notifyDataSetChanged()
        }

    // Shows at most three items unless showAll is set
    override fun getItemCount(): Int {
        realItemCount = super.getItemCount()
        return if (showAll) realItemCount else min(realItemCount, 3)
    }

    override fun convert(holder: PagingViewHolder<AdapterSimpleServiceListBinding>, item: ServiceDetailEntity) = holder.viewBinding.run{
        root.background = ShapeDrawableBuilder().apply {
            color(Color.parseColor("#FFF5F5F5"))
            corners(7.px)
        }.build()
        ivImage.load(item.serviceCover)
        tvTitle.text = item.serviceTitle

        star.isEnabled = false
        // Rounds the rating string to whole stars: "4.6" gives 5; a null or non-numeric rating
        // gives 0.
        star.count = item.storeRating?.toFloatOrNull()?.roundToInt() ?: 0

        tvPrice.text = SpannableStringBuilder().run {
            val signSizeSpan = AbsoluteSizeSpan(11.px, false)
            // Offsets are taken before each append so each span covers only its own text; with
            // price "88", the sign spans 0–1 at 11px and the amount spans 1–3 at 19px.
            val signStart = length
            append("¥")
            val amountSizeSpan = AbsoluteSizeSpan(19.px, false)
            val amountStart = length
            append(item.price ?: "")
            setSpan(amountSizeSpan, amountStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(signSizeSpan, signStart, amountStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(this)
        }


        rvTag.layoutManager = FlexboxLayoutManager(root.context)
        rvTag.isNestedScrollingEnabled = false
        // Splits optionName on commas, so "a,b" gives two tags; a null optionName passes null to
        // submitList.
        rvTag.adapter = TagAdapter(textColor = Color.WHITE,
            textSize = 9F,
            marginEnd = 2.px,
            marginBottom = 2.px).apply { submitList(item.optionName?.split(",")) }

        tvApply.background = ShapeDrawableBuilder().run {
            corners(4.px)
            orientation(GradientDrawable.Orientation.TL_BR)
            color(Color.parseColor("#FFF58444"), Color.parseColor("#FFED4C4D"))
            build()
        }
        // Returns Unit so that run's result matches convert's Unit return type.
        Unit
    }
}
