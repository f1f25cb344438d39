/*
 * Binds each VIP equity item into a row with a rounded light-grey background, an image and three
 * tip texts.
 */
package com.telrator.community.vip.adapter

import android.graphics.Color
import com.telrator.community.base.adapter.SimpleAdapter
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.vip.databinding.AdapterOpenVipEquityBinding
import com.telrator.community.vip.entity.data.VipEquityData
import io.bridge.px

class OpenVipEquityAdapter : SimpleAdapter<VipEquityData, AdapterOpenVipEquityBinding>() {
    override fun convert(holder: ViewHolder<AdapterOpenVipEquityBinding>, item: VipEquityData) {
        with(holder.viewBinding) {
            // A new drawable is built on every bind, so rows never share one background instance.
            root.background = ShapeDrawableBuilder().apply {
                color(Color.parseColor("#F7F7F7"))
                corners(4.px)
            }.build()
            // item.image is a drawable resource id, because setImageResource takes an Int id.
            ivImage.setImageResource(item.image)
            tvTops1.text = item.tips1
            tvTops2.text = item.tips2
            tvTops3.text = item.tips3
        }
    }
}
