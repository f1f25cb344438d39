/*
 * Renders system message rows through view binding. The full convert styles the row, fills its
 * texts, and picks the icon and detail format by message type. The payload convert redraws only
 * the unread dot when an isRead payload arrives.
 */
package com.telrator.community.message.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.message.R
import com.telrator.community.message.databinding.AdapterSystemMessageBinding
import com.telrator.community.message.entity.MessageEntity
import io.bridge.paging.PagingAdapter
import io.bridge.paging.PagingPayload
import io.bridge.paging.PagingViewHolder
import io.bridge.px

/**
 * 系统消息适配器
 */
class SystemMessageAdapter : PagingAdapter<MessageEntity, AdapterSystemMessageBinding>() {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: PagingViewHolder<AdapterSystemMessageBinding>, item: MessageEntity) {
        holder.viewBinding.apply {
            // isRead "0" marks an unread message, so its row stays enabled and shows the red dot.
            // Any other value disables the row and hides the dot.
            root.isEnabled = item.isRead == "0"
            vRed.visibility = if (item.isRead == "0") View.VISIBLE else View.GONE
            root.background = ShapeDrawableBuilder().apply {
                color(Color.WHITE)
                corners(7.px)
            }.build()
            tvTitle.text = item.title
            tvDetail.text = item.info
            tvTime.text = item.createDate
            tvTip.text = item.messageBody
            // Types 1 and 2 put an order-number label before info, and types 3 and 4 show info
            // unchanged. Any other type clears the icon with resource 0 and keeps the info text
            // set above.
            when(item.type){
                "1" -> {
                    tvDetail.text = "订单编号:${item.info}"
                    ivIcon.setImageResource(R.drawable.message_ic_order_from_me)
                }
                "2" -> {
                    tvDetail.text = "订单编号:${item.info}"
                    ivIcon.setImageResource(R.drawable.message_ic_order_to_me)
                }
                "3" -> {
                    tvDetail.text = item.info
                    ivIcon.setImageResource(R.drawable.message_ic_bind_from_me)
                }
                "4" -> {
                    tvDetail.text = item.info
                    ivIcon.setImageResource(R.drawable.message_ic_bind_to_me)
                }
                else -> ivIcon.setImageResource(0)
            }
        }
    }

    /**
     * Partial rebind: when the payload carries isRead, only the red dot's visibility is refreshed,
     * and the text, icon and background stay as bound before.
     */
    override fun convert(
        holder: PagingViewHolder<AdapterSystemMessageBinding>,
        item: MessageEntity,
        payloads: PagingPayload
    ) {
        holder.viewBinding.apply {
            payloads.contains("isRead") {
                vRed.visibility = if (item.isRead == "0") View.VISIBLE else View.GONE
            }
        }
    }
}
