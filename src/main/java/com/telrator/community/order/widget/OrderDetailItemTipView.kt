/*
 * Builds a vertical stack of rounded, tinted cards that each list label/value rows, either from
 * pairs passed in directly or from order items chosen by their status. Both init overloads clear
 * existing children first, so calling either again replaces the previous content instead of
 * appending to it. createItemView lays out one card. The item overload decides which fields become
 * rows for each status and sets a top margin of 7.px on every card after the first.
 */
package com.telrator.community.order.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.order.entity.OrderEntity
import io.bridge.px

class OrderDetailItemTipView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Vertical orientation makes the cards stack top to bottom.
        orientation = VERTICAL
    }

    /**
     * All given pairs go into one card; with no pairs the view is left empty because
     * removeAllViews has already run.
     */
    fun init(vararg pair: Pair<String, String>) {
        removeAllViews()

        if (pair.isEmpty()) {
            return
        }
        addView(createItemView(pair))
    }

    /**
     * A null or empty list leaves the view cleared.
     */
    fun init(items: List<OrderEntity.Item>?) {
        removeAllViews()

        if (items.isNullOrEmpty()) {
            return
        }

        // Only the statuses handled below produce a tip block
        items.filter {
            // The filter runs before forEachIndexed, so index counts only the kept items. For
            // statuses ["2", "4", "8"], the "4" card is at index 0 with top 0, and the "8" card is
            // at index 1 with top 7.px.
            arrayOf("1", "-1", "4", "8").contains(it.orderStatus)
        }.forEachIndexed { index, item ->
            val top = if (index == 0) 0.px else 7.px
            // Every nullable field falls back to "", so a missing value shows as an empty value
            // cell rather than the text "null".
            when (item.orderStatus) {
                "1" -> {
                    addView(
                        createItemView(
                            arrayOf(
                                "预约同意人" to (item.operatorName ?: ""),
                                "预约同意时间" to (item.createDate ?: "")
                            ),
                            top = top
                        )
                    )
                }
                "-1" -> {
                    addView(
                        createItemView(
                            arrayOf(
                                "派发人" to (item.operatorName ?: ""),
                                "派发时间" to (item.createDate ?: ""),
                                "派发备注" to (item.remark ?: "")
                            ),
                            top = top
                        )
                    )
                }
                "4" -> {
                    addView(
                        createItemView(
                            arrayOf(
                                "服务完成人" to (item.operatorName ?: ""),
                                "服务完成时间" to (item.createDate ?: ""),
                                "完成备注" to (item.remark ?: "")
                            ),
                            top = top
                        )
                    )
                }
                "8" -> {
                    // This is the only status with no operatorName row; it shows just the date and
                    // the remark.
                    addView(
                        createItemView(
                            arrayOf(
                                "订单取消时间" to (item.createDate ?: ""),
                                "订单取消原因" to (item.remark ?: "")
                            ),
                            top = top
                        )
                    )
                }
            }
        }
    }

    /**
     * The card is a vertical LinearLayout with one horizontal row per pair, in array order; top
     * becomes the card's own top margin.
     */
    private fun createItemView(pair: Array<out Pair<String, String>>, top: Int = 0): View {
        return LinearLayout(context).apply {
            // LayoutParams here is LinearLayout.LayoutParams, so topMargin takes effect when the
            // card is added to this vertical LinearLayout.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = top
            }
            orientation = VERTICAL
            // Every row adds its own 6.px top margin, so the visible top gap is 5 + 6 = 11.px,
            // which matches the 11.px bottom padding.
            setPadding(
                7.px,
                5.px,
                7.px,
                11.px,
            )

            background = ShapeDrawableBuilder().apply {
                color(Color.parseColor("#FFF6F6F6"))
                corners(7.px)
            }.build()

            pair.forEach {
                addView(LinearLayout(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                    ).apply {
                        // The first row also gets this margin, and the top padding above accounts
                        // for that.
                        topMargin = 6.px
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = HORIZONTAL

                    addView(TextView(context).apply {
                        setTextColor(Color.parseColor("#FF666666"))
                        textSize = 11f
                        text = it.first

                        // A width of 0 with weight 1 gives the label all the leftover width, which
                        // pushes the value to the right edge at its natural width; a long value
                        // shrinks the label column.
                        layoutParams = LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT,
                        ).apply {
                            weight = 1f
                        }
                    })

                    addView(TextView(context).apply {
                        setTextColor(Color.parseColor("#FF000000"))
                        textSize = 11f
                        text = it.second
                    })
                })
            }
        }
    }
}
