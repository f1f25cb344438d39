/*
 * Shows a two-pane picker: a left list and a right three-column grid, both filled from the one
 * serviceIndustry request in the view model. init starts the request; the first result fills the
 * left list with its first entry marked selected, sets mIsRequestRight, and requests that entry's
 * id. Every later result then goes to the right grid. Tapping a left entry emits it to the same
 * request, and tapping a grid entry opens CreateOrEditServiceActivity with its value as
 * EXTRA_INDUSTRY_ID; an OK result there becomes this screen's OK result.
 */
package com.telrator.community.service.view

import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.service.adapter.ServiceIndustryLeftAdapter
import com.telrator.community.service.adapter.ServiceIndustryRightAdapter
import com.telrator.community.service.databinding.ActivityServiceIndustryBinding
import com.telrator.community.service.viewmodel.ServiceIndustryViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.addSpreadInsideItemDecoration
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.immersionSystemBars
import io.bridge.launcherForStartActivityForResultOk
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setResultOk

/**
 * 服务行业分类页面
 */
class ServiceIndustryActivity : BaseActivity<ActivityServiceIndustryBinding>() {

    private val mServiceIndustryViewModel: ServiceIndustryViewModel by viewModels()

    /**
     * Routes results. It is false only until the first result arrives, so the left list is filled
     * once, and each later result, including those from left-list taps, replaces the right grid.
     */
    private var mIsRequestRight = false

    private val mServiceIndustryLeftAdapter = ServiceIndustryLeftAdapter {
        mServiceIndustryViewModel.serviceIndustry.emit(it)
    }

    /**
     * When the launched screen returns OK, this screen's result is set to OK as well.
     */
    private val mLauncherToCreate = launcherForStartActivityForResultOk {
        setResultOk()
    }

    private val mServiceIndustryRightAdapter = ServiceIndustryRightAdapter {
        mLauncherToCreate.launch(Intent(this, CreateOrEditServiceActivity::class.java).apply {
            putExtra(CreateOrEditServiceActivity.EXTRA_INDUSTRY_ID, it)
        })
    }

    override fun initView() {
        super.initView()

        immersionSystemBars()

        binding.root.registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }

        binding.rvLeft.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mServiceIndustryLeftAdapter
            addInsideItemDecoration(10.px)
            addOutsideItemDecoration(10.px)
        }

        binding.rvRight.apply {
            background = ShapeDrawableBuilder().apply {
                color(Color.WHITE)
                corners(17.px)
            }.build()
            layoutManager = GridLayoutManager(context, 3)
            addInsideItemDecoration(19.px)
            addOutsideItemDecoration(21.px)
            addSpreadInsideItemDecoration()
            adapter = mServiceIndustryRightAdapter
        }
    }

    override fun init() {
        // Starts the chain; the result of this first request fills the left list, not the grid.
        mServiceIndustryViewModel.serviceIndustry.emit("0")
    }

    override fun collectFlow() {
        super.collectFlow()

        mServiceIndustryViewModel.serviceIndustry.collectResultInLifecycleScope {
            if (mIsRequestRight) {
                mServiceIndustryRightAdapter.submitList(it)
            } else {
                // Marks only index 0 as selected; for example, three entries become true, false,
                // false, which matches the id requested next.
                mServiceIndustryLeftAdapter.submitList(it.mapIndexed { index, item ->
                    item.copy(isSelected = index == 0)
                })
                mIsRequestRight = true
                // Loads the right grid for the first item; an empty result loads none.
                it.firstOrNull()?.let { first -> mServiceIndustryViewModel.serviceIndustry.emit(first.id) }
            }
        }
    }
}
