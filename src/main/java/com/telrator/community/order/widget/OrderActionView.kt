/*
 * Shows a row of small rounded-outline text buttons for one order, chosen from the order's status,
 * and handles a tap on each. A caller calls init with the order and a Callback. The Callback picks
 * the list of OrderAction values, builds one TextView per action, and runs the action when its
 * button is tapped. SimpleCallback is the stock Callback: it maps status codes to actions, styles
 * the buttons, and either asks for confirmation or input before emitting a JSON body to a flow on
 * OrderViewModel, or starts another screen.
 */
package com.telrator.community.order.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.telrator.community.base.dialog.showInputDialog
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.route.intentEvaluateDetailActivity
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.view.IView
import com.telrator.community.order.entity.OrderEntity
import com.telrator.community.order.view.OrderPayActivity
import com.telrator.community.order.viewmodel.OrderViewModel
import io.bridge.px
import io.bridge.jsonStringOf

class OrderActionView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    init {
        // END packs the buttons against the trailing edge, and CENTER_VERTICAL lines them up with
        // each other.
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

    /**
     * Returns false when the status yields no actions, and the row is then left empty; otherwise
     * returns true once every button is added and wired.
     */
    fun init(orderEntity: OrderEntity, callback: Callback): Boolean {
        // Clears the buttons from any earlier call, so binding the same view again does not pile
        // up buttons.
        removeAllViews()
        val actions = callback.getActionsByOrderStatus(orderEntity)
        if (actions.isEmpty()) return false
        actions.forEachIndexed { index, action ->
            val textView = callback.getTextViewByAction(action)
            addView(textView)
            if (index < actions.lastIndex) {
                // This runs after addView, so the view is sure to have LayoutParams by then. The
                // cast holds because a LinearLayout gives its children LinearLayout.LayoutParams.
                // Only buttons before the last one get the end margin. With three actions, there
                // are two 7px gaps and no trailing gap.
                textView.layoutParams = (textView.layoutParams as LayoutParams).apply {
                    marginEnd = 7.px
                }
            }
            // The tap runs the action directly through the Callback. The listener holds this
            // call's action and order.
            textView.setOnClickListener {
                callback.getClickListenerByAction(action, orderEntity)
            }
        }
        return true
    }

    /**
     * Each action's text is its button label. AppointmentAgree and CancelAgree share a label, as
     * do the two refuse actions, so taps are told apart by object type, not by text.
     */
    sealed class OrderAction(val text: String) {
        object Assign : OrderAction("派发")
        object AlreadyAssign : OrderAction("已派发")
        object Complete : OrderAction("完成")
        object ChangePrice : OrderAction("修改价格")

        object AppointmentAgree : OrderAction("同意")
        object AppointmentRefuse : OrderAction("拒绝")

        object JumpToPay : OrderAction("确认付款状态")

        object CancelAgree : OrderAction("同意")
        object CancelRefuse : OrderAction("拒绝")

        object ShowEvaluate : OrderAction("查看评价")
    }


    interface Callback {
        fun getActionsByOrderStatus(orderEntity: OrderEntity): List<OrderAction>
        fun getTextViewByAction(orderAction: OrderAction): TextView
        fun getClickListenerByAction(orderAction: OrderAction, orderEntity: OrderEntity)
    }


    interface SimpleCallback : Callback {
        val orderViewModel: OrderViewModel
        val iView: IView

        /**
         * The order status decides the actions. Codes "3" and "8", and any code not listed, give
         * no actions, so init returns false.
         */
        override fun getActionsByOrderStatus(orderEntity: OrderEntity): List<OrderAction> {
            // keyed by the order status code sent by the server
            return when (orderEntity.orderStatus) {
                "1" -> {
                    // With status "1", an order without a service provider can still be assigned
                    // or completed. Once a provider is set, it shows AlreadyAssign instead, and
                    // only ChangePrice stays tappable.
                    if (orderEntity.serviceProviderId == null) {
                        listOf(OrderAction.Assign, OrderAction.Complete, OrderAction.ChangePrice,)
                    } else {
                        listOf(OrderAction.AlreadyAssign, OrderAction.ChangePrice,)
                    }
                }
                "2" -> {
                    listOf(OrderAction.AppointmentAgree, OrderAction.AppointmentRefuse, OrderAction.ChangePrice,)
                }
                "3" -> emptyList()
                "4" -> {
                    listOf(OrderAction.ChangePrice,)
                }
                "5" -> {
                    listOf(OrderAction.JumpToPay)
                }
                "7" -> {
                    listOf(
                        OrderAction.CancelAgree,
                        OrderAction.CancelRefuse,
                    )
                }
                "8" -> emptyList()
                "11" -> {
                    listOf(OrderAction.ShowEvaluate)
                }
                else -> emptyList()
            }
        }

        /**
         * Each call makes a new TextView on iView.viewContent, so a button is never shared between
         * rows.
         */
        override fun getTextViewByAction(orderAction: OrderAction): TextView {
            return TextView(iView.viewContent).apply {
                setPadding(13.px, 7.px, 13.px, 7.px)
                textSize = 13f
                text = orderAction.text
                // The button is sized to its text and padding.
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                setTextColor(Color.parseColor("#FF000000"))
                background = ShapeDrawableBuilder().apply {
                    stroke(1.px, Color.parseColor("#FF999999"))
                    corners(16.px)
                }.build()
            }
        }

        /**
         * Despite the name, this returns no listener. It performs the action on the spot. Adding a
         * new OrderAction needs a branch here and a place in getActionsByOrderStatus.
         */
        override fun getClickListenerByAction(orderAction: OrderAction, orderEntity: OrderEntity) {
            when (orderAction) {
                is OrderAction.AlreadyAssign -> {

                }
                is OrderAction.Assign -> {

                }
                is OrderAction.Complete -> {
                    // The text the user types becomes the remark. Nothing is emitted until the
                    // dialog's callback runs.
                    iView.viewContent.showInputDialog("请输入备注") {
                        orderViewModel.complete.emit(
                            jsonStringOf(
                                "id" to orderEntity.id,
                                "remark" to it,
                            )
                        )
                    }
                }
                is OrderAction.ChangePrice -> {
                    // The dialog is limited to the number input class, and the typed text is sent
                    // as orderPrice.
                    iView.viewContent.showInputDialog("请输入价格", InputType.TYPE_CLASS_NUMBER, 4) {
                        orderViewModel.changePrice.emit(
                            jsonStringOf(
                                "id" to orderEntity.id,
                                "orderPrice" to it
                            )
                        )
                    }
                }
                is OrderAction.AppointmentAgree -> {
                    iView.viewContent.showTipDialog("确定同意接单吗?") {
                        // Agree and refuse share one flow and differ only in result, with 1 for
                        // agree and 0 for refuse. The same pattern is used for cancelAction below.
                        orderViewModel.appointmentAction.emit(
                            jsonStringOf(
                                "id" to orderEntity.id,
                                "result" to 1
                            )
                        )
                    }
                }
                is OrderAction.AppointmentRefuse -> {
                    iView.viewContent.showTipDialog("确定拒绝接单吗?") {
                        orderViewModel.appointmentAction.emit(
                            jsonStringOf(
                                "id" to orderEntity.id,
                                "result" to 0
                            )
                        )
                    }
                }
                is OrderAction.JumpToPay -> {
                    iView.viewContent.apply {
                        // No flow is emitted here. The payment screen gets the order id as the
                        // "id" extra and takes over from there.
                        startActivity(Intent(this, OrderPayActivity::class.java)
                            .apply { putExtra("id", orderEntity.id) })
                    }
                }
                is OrderAction.CancelAgree -> {
                    iView.viewContent.showTipDialog("确定同意买家取消此订单吗?") {
                        orderViewModel.cancelAction.emit(
                            jsonStringOf(
                                "id" to orderEntity.id,
                                "result" to 1
                            )
                        )
                    }
                }
                is OrderAction.CancelRefuse -> {
                    iView.viewContent.showTipDialog("确定拒绝买家取消此订单吗?") {
                        orderViewModel.cancelAction.emit(
                            jsonStringOf(
                                "id" to orderEntity.id,
                                "result" to 0
                            )
                        )
                    }
                }
                is OrderAction.ShowEvaluate -> {
                    iView.viewContent.apply {
                        // A null evaluateId is passed on as an empty string rather than null.
                        startActivity(intentEvaluateDetailActivity(orderEntity.evaluateId.orEmpty()))
                    }
                }
            }
        }
    }
}
