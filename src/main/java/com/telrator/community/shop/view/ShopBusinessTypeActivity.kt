/*
 * Lets the user set a shop to open or closed and submit that choice. init asks for the shop
 * detail, and collectFlow applies its result by storing the entity, checking the matching icon and
 * setting mShopStatus. Row taps then switch the icons and the status, and the submit button sends
 * the status. A successful submit returns an OK result and closes the page.
 */
package com.telrator.community.shop.view

import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.shop.R
import com.telrator.community.shop.databinding.ActivityShopBusinessTypeBinding
import com.telrator.community.shop.entity.ShopDetailEntity
import com.telrator.community.shop.viewmodel.ShopBusinessTypeViewModel
import com.telrator.community.shop.viewmodel.ShopDetailViewModel
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.emit
import io.bridge.image
import io.bridge.immersionSystemBars
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setResultOk
import io.bridge.showToast
import io.bridge.toBitmapDrawable

/**
 * 店铺营业状态页面
 */
class ShopBusinessTypeActivity : BaseActivity<ActivityShopBusinessTypeBinding>() {

    private val mShopDetailViewModel: ShopDetailViewModel by viewModels()

    private val shopBusinessTypeViewModel: ShopBusinessTypeViewModel by viewModels()

    /**
     * Holds the latest detail result and stays null until it arrives; the open-row tap reads it
     * for the VIP check.
     */
    private var mShopDetailEntity: ShopDetailEntity? = null

    // 0：停业 1：营业; null until the detail result or a tap chooses one
    private var mShopStatus: String? = null

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // The padding is reapplied in this callback, so the toolbar and bottom insets follow
        // system bar changes.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.llShopOpen.setOnClickListener {
            // Opening is allowed before the detail loads, because the entity is still null. After
            // it loads, isVip must be exactly true; a false or null isVip shows the toast and
            // keeps the current choice.
            if (mShopDetailEntity == null || mShopDetailEntity?.isVip == true) {
                binding.ivShopOpen.isVisible = true
                binding.ivShopClose.isGone = true
                mShopStatus = "1"
            } else {
                showToast("您还不是vip，无法开店")
            }
        }

        // Closing has no VIP check and can always be chosen.
        binding.llShopClose.setOnClickListener {
            binding.ivShopClose.isVisible = true
            binding.ivShopOpen.isGone = true
            mShopStatus = "0"
        }

        binding.tvSubmit.setOnClickListener {
            // Sends the last chosen status, "1" open or "0" closed, as set by the detail result or
            // a tap; nothing is sent before either.
            shopBusinessTypeViewModel.openOrCloseShop.emit(mShopStatus ?: return@setOnClickListener)
        }

        binding.tvTip.text = buildSpannedString {
            image(R.drawable.shop_ic_open_tip.toBitmapDrawable())
            append("停业时，用户将无法搜索到店铺， 您的店铺必须无待完成订单才可切换为停业。")
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        // Only a successful result reaches this block.
        shopBusinessTypeViewModel.openOrCloseShop.collectResultInLifecycleScope {
            setResultOk()
            finish()
        }
        mShopDetailViewModel.shopDetail.collectResultInLifecycleScope {
            mShopDetailEntity = it

            // Any shopStatus other than "1", null included, is shown and stored as closed "0".
            if (mShopDetailEntity?.shopStatus == "1") {
                binding.ivShopOpen.isVisible = true
                mShopStatus = "1"
            } else {
                binding.ivShopClose.isVisible = true
                mShopStatus = "0"
            }
        }
    }

    /**
     * This single request starts the page's data flow; the status choice depends on its result.
     */
    override fun init() {
        mShopDetailViewModel.shopDetail.emit()
    }

}
