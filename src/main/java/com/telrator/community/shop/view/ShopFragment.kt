/*
 * Shows the shop owner's dashboard: it loads the shop's details, renders the status and membership
 * text, and sends taps to the scan, settings, edit and membership screens. The detail flow is
 * re-requested on first resume, on pull-to-refresh, and whenever a screen opened through mLaunch
 * returns OK. The collector caches each result in mShopDetailEntity, and the click handlers read
 * their ids from it. A scanned code either opens the membership screen with its code, or, once the
 * user confirms, emits a payment confirmation whose success sends a local refresh broadcast.
 */
package com.telrator.community.shop.view

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.route.intentOpenVipActivity
import com.telrator.community.base.util.Scan
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import io.bridge.setOnNoDoubleClickListener
import com.telrator.community.base.util.setOnRefreshListenerAndClose
import com.telrator.community.base.viewmodel.ScanViewModel
import com.telrator.community.shop.databinding.FragmentShopBinding
import com.telrator.community.shop.entity.ShopDetailEntity
import com.telrator.community.shop.viewmodel.ShopDetailViewModel
import io.bridge.emit
import io.bridge.px
import io.bridge.jsonStringOf
import io.bridge.launcherForStartActivityForResultOk
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.sendLocalBroadcast
import io.bridge.showToast

class ShopFragment : com.telrator.community.base.view.BaseFragment<FragmentShopBinding>() {

    /**
     * Stays null until the first detail result is collected, so the handlers below pass
     * empty-string ids until then.
     */
    internal var mShopDetailEntity: ShopDetailEntity? = null
    private val mShopDetailViewModel by viewModels<ShopDetailViewModel>()

    override fun initView() {
        super.initView()
        registerOnSystemUiChangeCallback {
            val toolbar = binding.toolbar
            // the toolbar's own top margin, kept so the system bar height is added on top of it
            val toolbarMarginTop =
                (toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            // The status-bar height is added to the margin saved before this callback, not to the
            // current one, so repeated callbacks don't stack the offset.
            onSystemTopUiChange { statusHeight ->
                val layoutParams = toolbar.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = toolbarMarginTop + statusHeight
                toolbar.layoutParams = layoutParams
            }
        }
        binding.tvVip.background = ShapeDrawableBuilder().also {
            it.color(Color.parseColor("#FFB242"))
            it.corners(12.px)
        }.build()
    }

    override fun initEvent() {
        super.initEvent()
        val scan = Scan(this)

        binding.ivScan.setOnNoDoubleClickListener(100) {
            // The lambda returns true only for the service-provider and order-pay types; any other
            // scanned type returns false.
            scan.scanMap map@{
                val type = it["type"]
                if (type == Scan.TYPE_SERVICE_PROVIDER) {
                    val code = it["code"]?.toString()
                    mLaunch.launch(intentOpenVipActivity(code))
                    return@map true
                }
                if (type == Scan.TYPE_ORDER_PAY) {
                    val id = it["id"]?.toString()
                    requireContext().showTipDialog("确定买家已付款?") {
                        // A missing id is sent as an empty string, and the remark is always empty.
                        mScanViewModel.confirmedPay.emit(jsonStringOf("id" to (id ?: ""), "remark" to ""))
                    }
                    return@map true
                }
                return@map false
            }
        }
        binding.root.setOnRefreshListenerAndClose {
            mShopDetailViewModel.shopDetail.emit()
        }
        binding.llCode.setOnClickListener {
            // While the entity is still null, null == false is false, so this check passes and the
            // code screen opens with an empty id.
            if (mShopDetailEntity?.isVip == false) {
                "您当前不是 vip ".showToast()
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), ShopVipCodeActivity::class.java).apply {
                putExtra("id", mShopDetailEntity?.merchantId ?: "")
            })

        }
        binding.llSetting.setOnNoDoubleClickListener(100) {
            startActivity(Intent(requireContext(), ShopSettingActivity::class.java))
        }
        binding.ivShopImage.setOnNoDoubleClickListener(100) {
            mLaunch.launch(Intent(requireContext(), ShopHomeActivity::class.java).apply {
                putExtra("id", mShopDetailEntity?.id ?: "")
                putExtra("merchantId", mShopDetailEntity?.merchantId ?: "")
            })
        }
        binding.ivEdit.setOnNoDoubleClickListener(100) {
            mLaunch.launch(Intent(requireContext(), CreateOrEditShopActivity::class.java).apply {
                putExtra("id", mShopDetailEntity?.id ?: "")
            })
        }
        binding.tvShopOpen.setOnNoDoubleClickListener(100) {
            mLaunch.launch(Intent(requireContext(), ShopBusinessTypeActivity::class.java))
        }
        binding.flVip.setOnNoDoubleClickListener(100) {
            mLaunch.launch(intentOpenVipActivity())
        }

    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts.
     * Each OK result re-fetches the details, so changes made in the edit, home, open-shop or
     * membership screens show up here.
     */
    private val mLaunch = launcherForStartActivityForResultOk {
        mShopDetailViewModel.shopDetail.emit()
    }


    override fun onFirstResume() {
        mShopDetailViewModel.shopDetail.emit()
    }

    internal val mScanViewModel by viewModels<ScanViewModel>()

    override fun collectFlow() {
        super.collectFlow()
        // On success, sends the local broadcast refresh_orderListFragment so that any receiver can
        // reload its orders.
        mScanViewModel.confirmedPay.collectResultInLifecycleScope {
            "操作成功".showToast()
            sendLocalBroadcast("refresh_orderListFragment")
        }
        mShopDetailViewModel.shopDetail.collectResultInLifecycleScope { shopDetail ->
            mShopDetailEntity = shopDetail
            binding.ivShopImage.load(shopDetail.logo)
            binding.tvShopName.text = shopDetail.shopName
            // The snippet is placed directly before the address, with no separator.
            binding.tvShopAddress.text = shopDetail.snippet + shopDetail.shopAddress
            // Only the value "1" counts as open; any other value, null included, gets the closed
            // text and the second colour.
            binding.tvShopOpen.text = if (shopDetail.shopStatus == "1") "开店中" else "闭店中"
            binding.ivShopOpen.setBackgroundColor(Color.parseColor(if (shopDetail.shopStatus == "1") "#FF03E06E" else "#FFF74238"))
            // isVip is checked before isWasVip, so an active membership wins if both are set; both
            // membership branches show endDate.
            if (shopDetail.isVip) {
                binding.tvVipTip.text = "商家会员已开启"
                binding.tvVip.text = "会员有效期至" + shopDetail.endDate
            } else if (shopDetail.isWasVip) {
                binding.tvVipTip.text = "商家会员已过期"
                binding.tvVip.text = "过期时间" + shopDetail.endDate
            } else {
                binding.tvVipTip.text = "开通会员立享优惠"
                binding.tvVip.text = "您当前未开通vip会员"
            }
        }
    }

}
