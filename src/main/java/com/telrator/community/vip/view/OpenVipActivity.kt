/*
 * Runs the screen for opening or renewing a membership: it shows the shop's membership state, the
 * yearly price and a fixed grid of benefits, and takes an optional invite code and a choice
 * between the WX and Zfb payment routes. Requests go out through `emit` on `OpenVipViewModel`
 * flows, and their results come back in the `collectFlow` collectors. A payment runs from the pay
 * button (optionally through an invite-code lookup and a confirm dialog) to `pay`, then the
 * `wxPay` or `zfbPay` collector, then the payment SDK. `onResume` then queries the order, and its
 * collector reports the outcome. `init` must load the price first, since `pay` sends `mPriceId`,
 * which stays null until `productPrice` returns.
 */
package com.telrator.community.vip.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.GridLayoutManager

import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.util.Scan
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.WebUrl
import com.telrator.community.base.util.load
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.base.view.startWebView
import com.telrator.community.vip.R
import com.telrator.community.vip.adapter.OpenVipEquityAdapter
import com.telrator.community.vip.databinding.ActivityOpenVipBinding
import com.telrator.community.vip.entity.data.VipEquityData
import com.telrator.community.vip.viewmodel.OpenVipViewModel
import com.telrator.community.wx.WXHelper
import com.telrator.community.zfb.ZfbHelper

import io.bridge.addInsideItemDecoration
import io.bridge.addSpreadInsideItemDecoration
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.emit
import io.bridge.px
import io.bridge.hasInstalledPackage
import io.bridge.immersionSystemBars
import io.bridge.jsonStringOf
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setOnNoDoubleClickListener
import io.bridge.setResultOk
import io.bridge.setSelectionText
import io.bridge.setStateImageDrawable
import io.bridge.showToast
import io.bridge.toBitmapDrawable

class OpenVipActivity : BaseActivity<ActivityOpenVipBinding>() {

    private val mOpenVipEquityAdapter = OpenVipEquityAdapter()

    val mOpenVipViewModel by viewModels<OpenVipViewModel>()

    /**
     * Invite code from the intent extra "code"; lazy so the intent is read only once the activity
     * exists, and null when the extra is absent.
     */
    private val mDefaultCode by lazy { intent.getStringExtra("code") }

    /**
     * Set from `vipInfo`'s `endDate`; while non-null, the pay button skips the invite code and
     * calls `pay("-1")`.
     */
    var mVipEndData: String? = null

    /**
     * Price id from the `productPrice` result; sent as "priceId" by `pay` and null until that
     * result arrives.
     */
    private var mPriceId: String? = null

    /**
     * True once a payment SDK call has been launched; `onResume` runs one order query on it and
     * then clears it.
     */
    private var mIsPay = false

    /**
     * Zfb resume counter: set to 1 by the `zfbPay` collector and to 0 by the WX route. Example:
     * launch gives 1, the first resume bumps it to 2 and returns, and the next resume queries the
     * order.
     */
    private var mIsZfbPayFirstPause = 0

    /**
     * WX order id, used as the key of `queryWxOrderResult`.
     */
    private var mPrepayId: String? = null

    /**
     * Zfb order number, used as the key of `queryZfbOrderResult`.
     */
    private var mOutTradeNo: String? = null

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // Insets arrive after layout, so the paddings are applied in this callback rather than
        // directly.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        binding.llInviteCode.background = ShapeDrawableBuilder().apply {
            color(Color.parseColor("#F7F7F7"))
            corners(7.px)
        }.build()
        binding.tvPriceTip.background = ShapeDrawableBuilder().apply {
            color(Color.parseColor("#C8D6FF"))
            corners(6.px)
        }.build()
        binding.tvPay.background = ShapeDrawableBuilder().apply {
            orientation(GradientDrawable.Orientation.LEFT_RIGHT)
            color(Color.parseColor("#C5D1FF"), Color.parseColor("#7B99F2"))
            corners(29.px)
        }.build()
        // Each icon shows the selected drawable when `isSelected` is true and the unselected one
        // otherwise (a negative attribute means the state is absent).
        binding.ivWxPay.setStateImageDrawable(
            android.R.attr.state_selected to R.drawable.vip_ic_pay_selected_purple.toBitmapDrawable(),
            -android.R.attr.state_selected to R.drawable.vip_ic_pay_unselected.toBitmapDrawable(),
        )
        binding.ivZfbPay.setStateImageDrawable(
            android.R.attr.state_selected to R.drawable.vip_ic_pay_selected_purple.toBitmapDrawable(),
            -android.R.attr.state_selected to R.drawable.vip_ic_pay_unselected.toBitmapDrawable()
        )
        // Without a movement method the `ClickableSpan` below gets no clicks.
        binding.tvProtocol.movementMethod = LinkMovementMethod()
        binding.tvProtocol.text = buildSpannedString {
            append("开通即代表接受")
            inSpans(ForegroundColorSpan(Color.parseColor("#2C78FF"))) {
                inSpans(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.TRANSPARENT
                        ds.isUnderlineText = false;
                    }

                    // Opens the membership agreement page `WebUrl.HYFWXY`.
                    override fun onClick(widget: View) {
                        startWebView(WebUrl.HYFWXY)
                    }
                }) {
                    append("《会员服务协议》")
                }
            }
        }
        val rvEquity = binding.rvEquity
        // Three columns, so the ten items from `init` fill four rows, with one item in the last
        // row.
        rvEquity.layoutManager = GridLayoutManager(rvEquity.context, 3)
        rvEquity.adapter = mOpenVipEquityAdapter
        rvEquity.addSpreadInsideItemDecoration()
        rvEquity.addInsideItemDecoration(7.px)
        // Pre-fills the invite code passed in the intent.
        binding.etInviteCode.setSelectionText(mDefaultCode)
    }

    override fun initEvent() {
        super.initEvent()
        // The two route handlers keep exactly one icon selected, because `pay` and `onResume` only
        // test `isSelected` to pick WX or Zfb.
        binding.llWxPay.setOnClickListener {
            binding.ivWxPay.isSelected = true
            binding.ivZfbPay.isSelected = false
        }
        binding.llZfbPay.setOnClickListener {
            binding.ivZfbPay.isSelected = true
            binding.ivWxPay.isSelected = false
        }
        // Three cases. A known end date pays at once with "-1". An empty field becomes "-1" and
        // pays after a fixed confirm dialog. Any other code, e.g. "A1", goes to `bindNameByCode`,
        // whose collector confirms and pays.
        binding.tvPay.setOnNoDoubleClickListener {
            if (mVipEndData != null) {
                pay("-1")
                return@setOnNoDoubleClickListener
            }
            val code = binding.etInviteCode.text.toString().ifEmpty { "-1" }
            if (code != "-1") {
                mOpenVipViewModel.bindNameByCode.emit(code)
                return@setOnNoDoubleClickListener
            }
            showTipDialog("确定绑定 '青禾' 吗") {
                pay(code)
            }
        }
        // Created once so each scan button press reuses the same `Scan`; the scanned "code"
        // replaces the field text.
        val scan = Scan(this@OpenVipActivity)
        binding.ivInviteScan.setOnNoDoubleClickListener {
            scan.scanMap("SERVICE_PROVIDER") {
                binding.etInviteCode.setText(it["code"].toString())
            }
        }
    }

    /**
     * Selected route decides the flow: WX when `ivWxPay` is selected, otherwise Zfb. A missing app
     * stops with a toast before anything is emitted, and the JSON carries `mPriceId` and `code`.
     */
    fun pay(code: String) {
        if (binding.ivWxPay.isSelected) {
            if (!hasInstalledPackage("com.tencent.mm")) {
                "你还未安装微信！".showToast()
                return
            }
            mOpenVipViewModel.wxPay.emit(jsonStringOf("priceId" to mPriceId, "code" to code))
        } else {
            if (!hasInstalledPackage("com.eg.android.AlipayGphone")) {
                "你还未安装支付宝！".showToast()
                return
            }
            mOpenVipViewModel.zfbPay.emit(jsonStringOf("priceId" to mPriceId, "code" to code))
        }
    }

    override fun init() {
        // WX is the default route.
        binding.ivWxPay.isSelected = true
        mOpenVipEquityAdapter.submitList(
            listOf(
                VipEquityData(
                    R.drawable.vip_open_vip_equity_1, "预约管理", "灵活设置", "预约时间"
                ),
                VipEquityData(
                    R.drawable.vip_open_vip_equity_2, "店铺管理", "管理授权", "轻松开店"
                ),
                VipEquityData(
                    R.drawable.vip_open_vip_equity_3, "优惠券", "自定义", "发优惠券"
                ),
                VipEquityData(
                    R.drawable.vip_open_vip_equity_4, "会员卡", "多种卡型", "满足不同用户"
                ),
                VipEquityData(
                    R.drawable.vip_open_vip_equity_5, "商品管理", "上架下架", "一键快捷"
                ),
                VipEquityData(
                    R.drawable.vip_open_vip_equity_6, "活动推广", "公域私欲", "全面覆盖"
                ),
                VipEquityData(
                    R.drawable.vip_open_vip_equity_7, "数据分析", "用户画像", "在线分析"
                ),
                VipEquityData(
                    R.drawable.vip_open_vip_equity_8, "订单管理", "订单状态", "一目了然"
                ),
                VipEquityData(
                    R.drawable.vip_open_vip_equity_9, "店铺分身", "关联达人", "精准拓客"
                ),
                VipEquityData(
                    R.drawable.vip_open_vip_equity_10, "消息管理", "消息提醒", "不容错过"
                )
            )
        )
        // Loads membership state and price; the price must arrive before `pay` can send a non-null
        // priceId.
        mOpenVipViewModel.vipInfo.emit()
        mOpenVipViewModel.productPrice.emit()
    }

    override fun collectFlow() {
        super.collectFlow()
        // Three states. Active and expired members see the end date and a renew label with the
        // invite-code group hidden. Others see an open label and the invite-code field.
        mOpenVipViewModel.vipInfo.collectResultInLifecycleScope {
            binding.tvName.text = it.shopName
            binding.ivIcon.load(it.shopPhotoAlbum)
            mVipEndData = it.endDate
            when {
                it.isVip -> {
                    binding.tvVip.text = "会员有效期至${mVipEndData}"
                    binding.tvPay.text = "立即续费"
                    binding.llInviteCodeGroup.visibility = View.GONE
                }

                it.isWasVip -> {
                    binding.tvVip.text = "您的会员在${mVipEndData}已过期"
                    binding.tvPay.text = "立即续费"
                    binding.llInviteCodeGroup.visibility = View.GONE
                }

                else -> {
                    binding.tvVip.text = "您当前未开通vip会员"
                    binding.tvPay.text = "立即开通"
                    binding.llInviteCodeGroup.visibility = View.VISIBLE
                }
            }
        }
        // Result is indexed: [0] is the code passed to `pay`, [1] the name shown in the dialog.
        mOpenVipViewModel.bindNameByCode.collectResultInLifecycleScope {
            showTipDialog("确定绑定 '${it[1]}' 服务商吗") {
                pay(it[0])
            }
        }
        // "0" and "1" give toasts and "-1" a warning dialog; any other status does nothing.
        mOpenVipViewModel.queryWxOrderResult.collectResultInLifecycleScope {
            when (it["payStatus"]) {
                "0" -> "支付失败".showToast()
                "1" -> {
                    "支付成功".showToast()
                    // Reloads membership state so the header and `mVipEndData` reflect the
                    // purchase, and reports success to the caller.
                    mOpenVipViewModel.vipInfo.emit()
                    setResultOk()
                }

                "-1" -> {
                    showTipDialog("订单未支付，如果您确定已经付款，请联系客服，勿要重复付款。", null) {}
                }
            }
        }
        mOpenVipViewModel.queryZfbOrderResult.collectResultInLifecycleScope {
            when (it["payStatus"]) {
                "0" -> "支付失败".showToast()
                "1" -> {
                    "支付成功".showToast()
                    // Same success handling as the WX branch: reload state and report success.
                    mOpenVipViewModel.vipInfo.emit()
                    setResultOk()
                }

                "-1" -> {
                    showTipDialog("订单未支付，如果您确定已经付款，请联系客服，勿要重复付款。", null) {}
                }
            }
        }
        // The currency sign is drawn at 13px ahead of "price/年", and the id is kept for `pay`.
        mOpenVipViewModel.productPrice.collectResultInLifecycleScope {
            binding.tvPrice.text = buildSpannedString {
                val absoluteSizeSpan = AbsoluteSizeSpan(13.px, false)
                inSpans(absoluteSizeSpan) { append("¥") }
                append("${it.price}/年")
            }
            mPriceId = it.id
        }
        mOpenVipViewModel.wxPay.collectResultInLifecycleScope {
            // Flags are set before launching the SDK, and its callbacks are empty, so the outcome
            // is known only through the query in `onResume`.
            mIsPay = true
            mIsZfbPayFirstPause = 0
            mPrepayId = it.prepayId
            WXHelper.instance().pay(
                it.appId,
                it.partnerId,
                it.prepayId,
                it.packageValue,
                it.nonceStr, it.timeStamp, it.sign,
                {},
                {}
            )
        }
        mOpenVipViewModel.zfbPay.collectResultInLifecycleScope {
            mIsPay = true
            // Marks the Zfb launch so `onResume` skips the first resume that follows it.
            mIsZfbPayFirstPause = 1
            mOutTradeNo = it["outTradeNo"]
            // A missing "url" is passed as an empty string.
            ZfbHelper.instance().pay(context as Activity, it["url"] ?: "") {}
        }
    }

    /**
     * Runs the order query once per launched payment, after the user returns from the payment app.
     */
    override fun onResume() {
        super.onResume()
        // The first resume after starting an Alipay payment is skipped
        if (binding.ivZfbPay.isSelected && mIsZfbPayFirstPause == 1) {
            // Moves the counter past 1, so the next resume falls through to the query.
            mIsZfbPayFirstPause ++
            return
        }
        if (mIsPay) {
            mIsZfbPayFirstPause = 0
            mIsPay = false
            // Queries only the route that is still selected and only if its order id was received.
            if (mPrepayId != null && binding.ivWxPay.isSelected) {
                mOpenVipViewModel.queryWxOrderResult.emit(mPrepayId!!)
            }
            if (mOutTradeNo != null && binding.ivZfbPay.isSelected) {
                mOpenVipViewModel.queryZfbOrderResult.emit(mOutTradeNo!!)
            }
        }
    }
}
