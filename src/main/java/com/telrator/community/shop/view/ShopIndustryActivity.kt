/*
 * Lists shop industries so the user can pick one. init emits a request on shopIndustry, and
 * collectFlow hands the returned list to the adapter. Tapping an item returns that item's cateName
 * and id to the caller as a result and closes the screen.
 */
package com.telrator.community.shop.view

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.shop.adapter.ShopIndustryAdapter
import com.telrator.community.shop.databinding.ActivityShopIndustryBinding
import com.telrator.community.shop.viewmodel.ShopIndustryViewModel
import io.bridge.addOutsideItemDecoration
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.emit
import io.bridge.px
import io.bridge.immersionSystemBars
import io.bridge.registerOnSystemUiChangeCallback

class ShopIndustryActivity : BaseActivity<ActivityShopIndustryBinding>() {

    private val mShopIndustryViewModel by viewModels<ShopIndustryViewModel>()

    /**
     * The click callback puts the item's cateName under "name" and its id under "id", so the
     * caller must read those keys when it gets RESULT_OK.
     */
    private val mShopIndustryAdapter = ShopIndustryAdapter {
        val intent = Intent()
        intent.putExtra("name", it.cateName)
        intent.putExtra("id", it.id)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun initView() {
        super.initView()
        immersionSystemBars()
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        binding.rvShopType.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mShopIndustryAdapter
            addOutsideItemDecoration(7.px)
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        mShopIndustryViewModel.shopIndustry.collectResultInLifecycleScope {
            // Each new result replaces the items the adapter shows.
            mShopIndustryAdapter.submitList(it)
        }
    }

    override fun init() {
        mShopIndustryViewModel.shopIndustry.emit()
    }
}
