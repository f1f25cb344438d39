/*
 * Shows one order's details, loaded by the id passed in the launching intent, and lets the user
 * act on that order. Every request goes through OrderViewModel flows: init and the refresh gesture
 * emit the id, and collectFlow binds each result onto the views and keeps it in mOrderEntity for
 * the click handlers. Successful actions, whether done here, on the pay screen or through staff
 * selection, reload the detail and call setResultOk so the caller sees that the order changed. Two
 * groups can be folded and unfolded with a sideways slide. As OrderActionView.SimpleCallback, the
 * activity supplies the view model and routes the pay and assign actions to result launchers.
 */
package com.telrator.community.order.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.telrator.community.base.route.intentSelectedEmployeeActivity
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.base.util.setOnRefreshListenerAndClose
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.base.view.IView
import com.telrator.community.im.utils.ImHelper
import com.telrator.community.order.databinding.ActivityOrderDetailBinding
import com.telrator.community.order.entity.OrderEntity
import com.telrator.community.order.viewmodel.OrderViewModel
import com.telrator.community.order.widget.OrderActionView
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.copy
import io.bridge.immersionSystemBars
import io.bridge.intentForCall
import io.bridge.jsonStringOf
import io.bridge.launcherForStartActivityForNotNullResultOk
import io.bridge.launcherForStartActivityForResultOk
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setResultOk
import io.bridge.showToast

/**
 * 订单详情
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() , OrderActionView.SimpleCallback{

    /**
     * Single view model for the screen: requests are emitted into its flows and results are
     * collected in collectFlow.
     */
    private val mOrderViewModel: OrderViewModel by viewModels()
    /**
     * Read lazily from the "id" intent extra, so the intent is only touched on first use; a
     * missing extra gives "" and that empty id is still sent with each detail request.
     */
    private val mOrderId by lazy {
        intent.getStringExtra("id") ?: ""
    }
    /**
     * Holds the most recently loaded order; it stays null until the first orderDetail result
     * arrives, so the call and chat handlers check it before use.
     */
    private var mOrderEntity: OrderEntity? = null

    /**
     * Runs only when the pay screen returns RESULT_OK: the order is reloaded and this screen also
     * reports OK to its own caller.
     */
    private val mLauncherToPay = launcherForStartActivityForResultOk {
        mOrderViewModel.orderDetail.emit(mOrderId)
        setResultOk()
    }
    /**
     * Needs a non-null result Intent; its "id" extra is the chosen provider, sent as JSON such as
     * {"id": mOrderId, "serviceProviderId": "42"}, with "" if the extra is absent.
     */
    private val mLauncherToAssign = launcherForStartActivityForNotNullResultOk {
        val id = it.getStringExtra("id") ?: ""
        mOrderViewModel.assign.emit(
            jsonStringOf("id" to mOrderId, "serviceProviderId" to id)
        )
    }

    /**
     * First detail load; the result is bound by the orderDetail collector in collectFlow.
     */
    override fun init() {
        mOrderViewModel.orderDetail.emit(mOrderId)
    }

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // Insets are reapplied on each system UI change: the top padding keeps the toolbar clear
        // of the status bar and the bottom padding keeps content clear of the navigation bar.
        binding.root.registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        // Builds an outlined rounded background: a 1px-density grey stroke and a 17px-density
        // corner radius.
        binding.tvCallBuyer.background = ShapeDrawableBuilder().apply {
            stroke(1.px, Color.parseColor("#FFCCCCCC"))
            corners(17.px)
        }.build()
    }

    override fun initEvent() {
        super.initEvent()
        // Pull-to-refresh only re-emits the id; the view is updated when the orderDetail result is
        // collected.
        binding.refresh.setOnRefreshListenerAndClose {
            mOrderViewModel.orderDetail.emit(mOrderId)
        }
        binding.tvCopy.setOnClickListener {
            // Copies the text currently shown, so before the first load this is whatever the
            // layout holds.
            val orderNo = binding.tvOrderNo.text
            orderNo.copy()
            showToast("已复制")
        }
        binding.tvCallBuyer.setOnClickListener {
            // A null order or an empty IM id both show the "数据错误" toast, so the !! below runs only
            // with a loaded order that has an id.
            if (mOrderEntity?.orderUserImId.isNullOrEmpty()) {
                showToast("数据错误")
                return@setOnClickListener
            }
            startActivity(ImHelper.chatActivityIntent(mOrderEntity!!.orderUserImId!!))
        }
        binding.ivContactsPhone.setOnClickListener {
            // Same guard for the phone number before building the dial intent.
            if (mOrderEntity?.contactPhone.isNullOrEmpty()) {
                showToast("数据错误")
                return@setOnClickListener
            }
            startActivity(intentForCall(mOrderEntity!!.contactPhone!!))
        }
        // The direction is fixed before animating: a hidden group slides from its offset back to
        // 0, and a shown group slides left by its own width. VISIBLE is set at animation start so
        // the slide-in can be seen, and GONE is set at the end so the slide-out plays first. The
        // label switches between "展开" and "收起", and the arrow rotates to 0 or 180 degrees to
        // match.
        binding.llActionLlAppointmentGroup.setOnClickListener {
            val appointmentGroup = binding.llAppointmentGroup
            val willShow = appointmentGroup.visibility != View.VISIBLE
            (if (willShow) {
                appointmentGroup.animate()
                    .translationX(0f)
            } else {
                appointmentGroup.animate()
                    .translationX(-appointmentGroup.width.toFloat())
            }).setDuration(300)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        if (willShow) {
                            binding.llAppointmentGroup.visibility = View.VISIBLE
                            if (binding.llAppointmentGroup.visibility != View.VISIBLE) {
                                binding.tvActionLlAppointmentGroup.text = "展开"
                                binding.ivActionLlAppointmentGroup.rotation = 0F
                            } else {
                                binding.tvActionLlAppointmentGroup.text = "收起"
                                binding.ivActionLlAppointmentGroup.rotation = 180F
                            }
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!willShow) {
                            binding.llAppointmentGroup.visibility = View.GONE
                            if (binding.llAppointmentGroup.visibility != View.VISIBLE) {
                                binding.tvActionLlAppointmentGroup.text = "展开"
                                binding.ivActionLlAppointmentGroup.rotation = 0F
                            } else {
                                binding.tvActionLlAppointmentGroup.text = "收起"
                                binding.ivActionLlAppointmentGroup.rotation = 180F
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit

                }).start()
        }
        // Same 300 ms slide and label/arrow toggle as the appointment group, applied to the order
        // group.
        binding.llActionLlOrderGroup.setOnClickListener {
            val orderGroup = binding.llOrderGropu
            val willShow = orderGroup.visibility != View.VISIBLE
            (if (willShow) {
                orderGroup.animate()
                    .translationX(0f)
            } else {
                orderGroup
                    .animate()
                    .translationX(-orderGroup.width.toFloat())
            })
                .setDuration(300)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        if (willShow) {
                            binding.llOrderGropu.visibility = View.VISIBLE
                            if (binding.llOrderGropu.visibility != View.VISIBLE) {
                                binding.tvActionLlOrderGroup.text = "展开"
                                binding.ivActionLlOrderGroup.rotation = 0F
                            } else {
                                binding.tvActionLlOrderGroup.text = "收起"
                                binding.ivActionLlOrderGroup.rotation = 180F
                            }
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!willShow) {
                            binding.llOrderGropu.visibility = View.GONE
                            if (binding.llOrderGropu.visibility != View.VISIBLE) {
                                binding.tvActionLlOrderGroup.text = "展开"
                                binding.ivActionLlOrderGroup.rotation = 0F
                            } else {
                                binding.tvActionLlOrderGroup.text = "收起"
                                binding.ivActionLlOrderGroup.rotation = 180F
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
                .start()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun collectFlow() {
        super.collectFlow()
        // Binds every field of a successful detail result and stores the entity for the click
        // handlers.
        mOrderViewModel.orderDetail.collectResultInLifecycleScope { orderEntity ->
            mOrderEntity = orderEntity
            binding.ivAvatar.load(orderEntity.serviceAvatar)
            binding.tvName.text = orderEntity.serviceName
            binding.ivServiceImage.load(orderEntity.serviceCover)
            binding.tvServiceTitle.text = orderEntity.serviceTitle
            // Both the currency sign and the price use the same colour, and the price alone is
            // drawn at 19px-density; a null price leaves only the sign.
            binding.tvServicePrice.text = buildSpannedString {
                color(Color.parseColor("#FFFC517E")) {
                    append("¥")
                    inSpans(AbsoluteSizeSpan(19.px, false)) {
                        append(orderEntity.price ?: "")
                    }
                }
            }
            binding.tvBuyer.text = buildSpannedString {
                append("下单人：")
                color(Color.parseColor("#FF000000")) {
                    append(orderEntity.orderUserName)
                }
            }
            binding.tvContactsName.text = orderEntity.contactName
            binding.tvServiceTime.text = orderEntity.appointmentAgreeTime
            // When isStore is "0" the address shown is the contact's location; any other value,
            // including null, shows the service address.
            binding.tvServiceAddress.text = if (orderEntity.isStore == "0") {
                orderEntity.contactLocation
            } else {
                orderEntity.serviceAddress
            }
            binding.tvOrderRemark.text = orderEntity.remark
            binding.tvServiceOldPrice.text = orderEntity.price.orEmpty()
            // The price-change row is shown only when priceModifier is set, with a null name or
            // date shown as ""; otherwise the row is hidden and cleared with null.
            if (orderEntity.priceModifier != null) {
                binding.llChangePrice.visibility = View.VISIBLE
                binding.llChangePrice.init(
                        "修改人" to (orderEntity.priceModifierName ?: ""),
                        "修改时间" to (orderEntity.priceModifyDate ?: ""),
                    )
            } else {
                binding.llChangePrice.visibility = View.GONE
                binding.llChangePrice.init(null)
            }
            binding.tvHomePrice.text = orderEntity.serviceDoorPrice.orEmpty()
            // allPrice is turned into a string directly, so a null value shows as "null" if the
            // property is nullable.
            binding.tvServiceNowPrice.text = orderEntity.allPrice.toString()
            binding.tvOrderNo.text = orderEntity.orderNo
            binding.tvOrderCreateTime.text = orderEntity.createDate
            binding.llOrderStatusInfo.init(orderEntity.historyList)
            binding.tvOrderSalesman.text = orderEntity.salesman
            binding.tvOrderServer.text = orderEntity.serviceProviderName
            (binding.llAction.parent as View).visibility =
                if (!binding.llAction.init(orderEntity, this)) {
                    // init's Boolean result decides whether the parent container of the action row
                    // is shown, so a false return hides the whole container.
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        // Each mutating action follows the same steps: toast, reload the detail, and mark the
        // result OK so the caller can refresh its list.
        mOrderViewModel.complete.collectResultInLifecycleScope {
            showToast("操作成功")
            mOrderViewModel.orderDetail.emit(mOrderId)
            setResultOk()
        }
        mOrderViewModel.changePrice.collectResultInLifecycleScope {
            showToast("修改成功")
            mOrderViewModel.orderDetail.emit(mOrderId)
            setResultOk()
        }
        mOrderViewModel.appointmentAction.collectResultInLifecycleScope {
            showToast("操作成功")
            mOrderViewModel.orderDetail.emit(mOrderId)
            setResultOk()
        }
        mOrderViewModel.cancelAction.collectResultInLifecycleScope {
            showToast("操作成功")
            mOrderViewModel.orderDetail.emit(mOrderId)
            setResultOk()
        }
        mOrderViewModel.assign.collectResultInLifecycleScope {
            showToast("操作成功")
            mOrderViewModel.orderDetail.emit(mOrderId)
            setResultOk()
        }
    }

    /**
     * Callback contract: the action view uses this activity as its IView and shares the screen's
     * view model.
     */
    override val iView: IView
        get() = this

    override val orderViewModel: OrderViewModel
        get() = mOrderViewModel

    /**
     * Pay and assign need a result back, so they go through this screen's launchers; every other
     * action uses the callback's default handling.
     */
    override fun getClickListenerByAction(
        orderAction: OrderActionView.OrderAction,
        orderEntity: OrderEntity
    ) {
        when (orderAction) {
            is OrderActionView.OrderAction.JumpToPay -> {
                val intent = Intent(this, OrderPayActivity::class.java)
                // The order id comes from the clicked entity rather than mOrderId; for this screen
                // both refer to the same order.
                intent.putExtra("id", orderEntity.id)
                mLauncherToPay.launch(intent)
            }

            is OrderActionView.OrderAction.Assign -> {
                mLauncherToAssign.launch(intentSelectedEmployeeActivity())
            }

            else -> {
                super.getClickListenerByAction(orderAction, orderEntity)
            }
        }
    }
}
