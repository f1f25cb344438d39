/*
 * Loads one order by its id extra, shows its details and lets the user answer whether the buyer
 * paid. init sends the id to orderDetail; the collector set up in collectFlow passes each order to
 * initUi, which fills the views only when the status is "5" and stores the order. The two buttons
 * then send a JSON body built from that stored order to confirmedPay or confirmedUnPay. Each of
 * those results shows a toast, sets an OK result for the caller and closes the screen.
 */
package com.telrator.community.order.view

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.order.databinding.ActivityOrderPayBinding
import com.telrator.community.order.entity.OrderEntity
import com.telrator.community.order.viewmodel.OrderViewModel
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.copy
import io.bridge.px
import io.bridge.immersionSystemBars
import io.bridge.jsonStringOf
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setResultOk
import io.bridge.showToast

class OrderPayActivity : BaseActivity<ActivityOrderPayBinding>() {

    private val mOrderViewModel: OrderViewModel by viewModels()

    /**
     * Falls back to an empty string when the extra is missing, and that value is still sent to
     * orderDetail.
     */
    private val mOrderId: String by lazy { intent.getStringExtra("id") ?: "" }

    /**
     * Set only by initUi once the status check passes; while null, the confirm handlers send an
     * empty id.
     */
    private var mOrderEntity: OrderEntity? = null

    override fun initView() {
        super.initView()
        immersionSystemBars()

        // Runs on each system UI change, so the toolbar and the content keep clear of the bars.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }

        binding.llOrderInfo.background = ShapeDrawableBuilder().apply {
            corners(7.px)
            color(Color.parseColor("#FFF6F6F6"))
        }.build()

        binding.tvConfirmedUnPay.background = ShapeDrawableBuilder().apply {
            stroke(1.px, Color.parseColor("#FF999999"))
            corners(16.px)
        }.build()

        binding.tvConfirmedPay.background = ShapeDrawableBuilder().apply {
            stroke(1.px, Color.parseColor("#FF2C78FF"))
            corners(16.px)
        }.build()
    }

    override fun initEvent() {
        super.initEvent()

        binding.tvCopy.setOnClickListener {
            // Copies the order number that initUi has put in this view.
            binding.tvOrderNo.text.copy()
            showToast("已复制")
        }

        binding.tvConfirmedPay.setOnClickListener {
            showTipDialog("确定买家已付款?") {
                // The body holds the stored order id and an empty remark, for example
                // {"id":"12","remark":""}.
                mOrderViewModel.confirmedPay.emit(jsonStringOf("id" to (mOrderEntity?.id ?: ""),"remark" to ""))
            }
        }

        binding.tvConfirmedUnPay.setOnClickListener {
            showTipDialog("确定买家未付款?") {
                mOrderViewModel.confirmedUnPay.emit(jsonStringOf("id" to (mOrderEntity?.id ?: ""),"remark" to ""))
            }
        }
    }

    override fun init() {
        // Starts the detail load; the answer arrives through the orderDetail collector in
        // collectFlow.
        mOrderViewModel.orderDetail.emit(mOrderId)
    }

    override fun collectFlow() {
        super.collectFlow()

        // Each order that is delivered here is passed to initUi.
        mOrderViewModel.orderDetail.collectResultInLifecycleScope {
            initUi(it)
        }

        mOrderViewModel.confirmedPay.collectResultInLifecycleScope {
            showToast("操作成功")
            setResultOk()
            finish()
        }

        mOrderViewModel.confirmedUnPay.collectResultInLifecycleScope {
            showToast("操作成功")
            setResultOk()
            finish()
        }
    }

    private fun initUi(item: OrderEntity) {
        // Any other status shows a dialog that closes the screen, leaving mOrderEntity unset and
        // the views unfilled.
        if(item.orderStatus != "5") {
            showTipDialog("订单状态异常,请刷新页面确定最新的订单状态", null){
                finish()
            }

            return
        }

        mOrderEntity = item

        binding.ivServiceImage.load(item.serviceCover)
        binding.tvServiceTitle.text = item.serviceTitle
        binding.tvServicePrice.text = SpannableStringBuilder().apply {
            // Colour covers the currency sign and the amount; the larger size only the amount
            val highPriceSpan = ForegroundColorSpan(Color.parseColor("#FFFC517E"))

            // For price "99" the text is "¥99": the colour span covers 0..3 and the size span
            // 1..3. With a null price only "¥" is coloured and the size span is empty.
            val colorStart = this.length
            append("¥")

            val sizeSpan = AbsoluteSizeSpan(19.px, false)
            val start = this.length
            append(item.price ?: "")

            this.setSpan(sizeSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            this.setSpan(highPriceSpan, colorStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            // Copied into an immutable SpannedString before it is set on the view.
            SpannedString(it)
        }
        binding.tvBuyer.text = item.orderUserName

        // A null price shows empty, as in the spanned price above.
        binding.tvServiceOldPrice.text = item.price.orEmpty()
        binding.tvHomePrice.text = item.serviceDoorPrice.orEmpty()
        binding.tvServiceNowPrice.text = item.orderPrice.orEmpty()

        binding.tvOrderNo.text = item.orderNo
        binding.tvOrderCreateTime.text = item.createDate

        binding.tvServiceCompleteTime.text = item.completeDate
    }

}
