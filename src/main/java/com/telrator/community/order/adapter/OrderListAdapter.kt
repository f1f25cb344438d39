/*
 * Binds each OrderEntity into one paged list row: avatar, name, status, service cover and title, a
 * price with a small currency sign and a large bold total, and the action strip. A second, partial
 * bind path updates only the views linked to changed fields named in the payload. This lets a
 * status, provider or price change skip reloading images and names.
 */
package com.telrator.community.order.adapter

import android.graphics.Color
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.telrator.community.base.util.load
import com.telrator.community.order.databinding.AdapterOrderListBinding
import com.telrator.community.order.entity.OrderEntity
import com.telrator.community.order.widget.OrderActionView
import io.bridge.px
import io.bridge.textSize
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingPayload
import io.bridge.paging.PagingViewHolder

/**
 * The same callback goes to the action strip in every bind, so actions from any row reach one
 * handler.
 */
internal class OrderListAdapter(private val callback: OrderActionView.Callback) :
    PagingAdapter<OrderEntity, AdapterOrderListBinding>() {
    override fun convert(holder: PagingViewHolder<AdapterOrderListBinding>, item: OrderEntity) {
        holder.viewBinding.apply {
            ivAvatar.load(item.orderUserAvatar)
            tvName.text = item.orderUserName
            tvState.text = item.orderStatusText
            ivIcon.load(item.serviceCover)
            tvContent.text = item.serviceTitle
            // Two nested spans make the price: a 7px currency sign, then a 19px bold total. The
            // partial bind builds the same span, so any style change here must be copied there.
            tvPrice.text = buildSpannedString {
                color(Color.parseColor("#FF000000")) {
                    textSize(7.px) {
                        append("¥")
                    }
                }
                color(Color.parseColor("#FF000000")) {
                    textSize(19.px) {
                        bold { append("${item.allPrice}") }
                    }
                }
            }
            // The strip is re-initialised with the whole item in the partial bind for both status
            // and provider changes, so all three calls must pass the same callback.
            llAction.init(item, callback)
        }
    }

    /**
     * Partial bind: only views tied to keys found in the payload are touched, and avatar, name,
     * cover and title keep their earlier values.
     */
    override fun convert(
        holder: PagingViewHolder<AdapterOrderListBinding>,
        item: OrderEntity,
        payloads: PagingPayload
    ) {
        holder.viewBinding.apply {
            payloads.contains("orderStatus") {
                tvState.text = item.orderStatusText
                llAction.init(item, callback)
            }
            // A provider change updates no text, only the action strip.
            payloads.contains("serviceProviderId") {
                llAction.init(item, callback)
            }
            payloads.contains("orderPrice") {
                tvPrice.text = buildSpannedString {
                    color(Color.parseColor("#FF000000")) {
                        textSize(7.px) {
                            append("¥")
                        }
                    }
                    color(Color.parseColor("#FF000000")) {
                        textSize(19.px) {
                            // The same total as the full bind shows.
                            bold { append("${item.allPrice}") }
                        }
                    }
                }
            }
        }
    }
}
