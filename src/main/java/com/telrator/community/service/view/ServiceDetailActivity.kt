/*
 * Shows the detail page of one service, picked by the "id" intent extra. init() asks for fine and
 * coarse location permission. If both are granted, one location fix is taken under a loading
 * dialog and its coordinates are stored. The permission callback calls request() on denial and
 * from either location callback. request() pushes the id and coordinates into the view model's
 * serviceDetail and otherServiceList flows and attaches an evaluation list fragment. collectFlow
 * renders what those flows emit into the bound views, and tapping another service replaces this
 * screen with a new one.
 */
package com.telrator.community.service.view

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.FlexboxLayoutManager
import com.telrator.community.base.adapter.TagAdapter
import com.telrator.community.base.route.simpleEvaluateListFragment
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.UniqueLoading
import com.telrator.community.base.util.load
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.map.oneLocation
import com.telrator.community.service.adapter.ServiceDetailElseServiceAdapter
import com.telrator.community.service.adapter.ServiceDetailImageAdapter
import com.telrator.community.service.databinding.ActivityServiceDetailBinding
import com.telrator.community.service.entity.ServiceDetailEntity
import com.telrator.community.service.viewmodel.ServiceDetailViewModel

import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.addTo
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopHeight
import io.bridge.appendSystemUiTopPadding
import io.bridge.immersionSystemBars
import io.bridge.launchPermissionCompat
import io.bridge.launcherForRequestPermission
import io.bridge.orDefault
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.toOpacityColorInt
import io.bridge.withArguments

import java.math.RoundingMode

class ServiceDetailActivity : BaseActivity<ActivityServiceDetailBinding>() {
    /**
     * Falls back to an empty string when the intent has no "id" extra, and that empty id is still
     * sent by request().
     */
    private val mId: String by lazy {
        intent.getStringExtra("id") ?: ""
    }

    private val mServiceDetailViewModel by viewModels<ServiceDetailViewModel>()
    /**
     * These stay at 0.0 when permission is denied or the first location callback runs, so the
     * request then carries "0.0" for both.
     */
    var mDefaultLongitude = 0.0
    var mDefaultLatitude = 0.0

    /**
     * Built fresh on each read, so it holds whatever coordinates were stored before request()
     * runs.
     */
    private val requestParams: Bundle
        get() = bundleOf(
            "id" to mId,
            "longitude" to mDefaultLongitude.toString(),
            "latitude" to mDefaultLatitude.toString()
        )

    override fun initView() {
        super.initView()
        immersionSystemBars()
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.ivCover.appendSystemUiTopHeight()
            // The original margin is captured once, so each top inset change sets the margin to
            // original plus inset instead of adding up: with 10 and an inset of 24 the margin is
            // 34, and a later inset of 30 gives 40, not 64.
            val llTopTopMargin = (binding.llTop.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            onSystemTopUiChange {
                binding.llTop.layoutParams = (binding.llTop.layoutParams as FrameLayout.LayoutParams)
                    .apply { topMargin = llTopTopMargin + it }
            }
            binding.root.appendSystemUiBottomPadding()
        }
        binding.rvOption.apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = mTagAdapter
            // Nested scrolling is off so this list moves with the outer NestedScrollView instead
            // of scrolling on its own; the same holds for the other two lists.
            isNestedScrollingEnabled = false
        }
        binding.rvElseService.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mServiceDetailElseServiceAdapter
            addOutsideItemDecoration(17.px)
            addInsideItemDecoration(8.px)
            isNestedScrollingEnabled = false
        }
        binding.rvImage.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mServiceDetailImageAdapter
            isNestedScrollingEnabled = false
        }
        binding.tvIsWork.background = ShapeDrawableBuilder().apply {
            corners(9.px)
            color(Color.parseColor("#FFEEEEEE"))
        }.build()
        binding.tvIsCall.background = ShapeDrawableBuilder().apply {
            corners(9.px)
            color(Color.parseColor("#FFFFEFF3"))
        }.build()
        binding.vLeft.background = ShapeDrawableBuilder().apply {
            orientation(GradientDrawable.Orientation.LEFT_RIGHT)
            color(
                Color.parseColor("#FFFFFFFF"),
                Color.parseColor("#FFEEEEEE")
            )
            corners(2.px)
        }.build()
        binding.vRight.background = ShapeDrawableBuilder().apply {
            orientation(GradientDrawable.Orientation.LEFT_RIGHT)
            color(
                Color.parseColor("#FFEEEEEE"),
                Color.parseColor("#FFFFFFFF")
            )
            corners(2.px)
        }.build()
        // Only two radius values are given here, unlike the single-value shapes above, so the
        // builder decides which corners are rounded.
        binding.llInfo.background =
            ShapeDrawableBuilder().apply { color(Color.WHITE); corners(19.px, 19.px) }.build()
        binding.llContent.background = ShapeDrawableBuilder().apply {
            orientation(GradientDrawable.Orientation.TOP_BOTTOM)
            color(Color.parseColor("#F9F9F9"), Color.parseColor("#FFFFFFFF"))
            corners(19.px, 19.px)
        }.build()
    }

    override fun initEvent() {
        super.initEvent()
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            val value = (binding.scrollView.scrollY / 180f.px).coerceAtMost(1f)
            binding.toolbar.background =
                ColorDrawable("#FFFFFF".toOpacityColorInt(value))
            // The divider line appears only once the toolbar is fully opaque, that is, when value
            // reaches exactly 1.
            binding.toolbar.showLine(value == 1f)
        }
    }

    /**
     * Created as a property initializer, so the launcher already exists when init() launches it.
     */
    private val mLauncherToPermission: ActivityResultLauncher<Array<String>> = launcherForRequestPermission {
        if (it.isAllGranted) {
            // The dialog is dismissed in both location callbacks before the request goes out.
            val loading = UniqueLoading(context)
            loading.show()
            oneLocation(
                {
                    loading.dismiss()
                    request()
                },
                {
                    loading.dismiss()
                    // The success callback stores the fix before calling request(), so
                    // requestParams picks up these coordinates.
                    mDefaultLongitude = it.longitude
                    mDefaultLatitude = it.latitude
                    request()
                }
            )
        } else {
            request()//权限未允许时
        }
    }

    override fun init() {
        mLauncherToPermission.launchPermissionCompat(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    /**
     * Each call emits both requests and commits a new evaluation fragment into llItemEvaluate,
     * keyed by the same id.
     */
    fun request() {
        mServiceDetailViewModel.serviceDetail.emit(requestParams)
        mServiceDetailViewModel.otherServiceList.emit(mId)
        supportFragmentManager.commit {
            simpleEvaluateListFragment().withArguments {
                putString("businessId", mId)
            }.addTo(binding.llItemEvaluate.id)
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        mServiceDetailViewModel.serviceDetail.collectResultInLifecycleScope { initUI(it) }
        mServiceDetailViewModel.otherServiceList.collectResultInLifecycleScope {
            // The list of other services is hidden when the result is empty and shown otherwise.
            binding.rvElseService.isVisible = it.isNotEmpty()
            mServiceDetailElseServiceAdapter.submitList(it)
        }
    }

    private fun initUI(serviceDetailEntity: ServiceDetailEntity) {
        with(binding) {
            ivCover.load(serviceDetailEntity.serviceCover)
            tvTitle.text = serviceDetailEntity.serviceTitle
            // The comma-separated option names become one tag each: "a,b" shows two tags, and a
            // null value submits null.
            mTagAdapter.submitList(serviceDetailEntity.optionName?.split(","))
            tvPrice.text = buildSpannedString {
                append("¥")
                inSpans(AbsoluteSizeSpan(19.px)) {
                    append(serviceDetailEntity.price.orEmpty())
                }
            }
            // Falls back to "0" when the count is missing.
            tvOrderCount.text = "消费次数:${serviceDetailEntity.completeOrderCount.orDefault("0")}次"
            // A missing or non-numeric distance becomes 0 and shows as 0.00. Other values are
            // rounded half-up to two places, so "1.235" shows as 1.24km.
            tvDistance.text =
                "距离:${serviceDetailEntity.distance?.toFloatOrNull().orDefault(0f).toBigDecimal()
                    .setScale(2, RoundingMode.HALF_UP)}km"
            tvIsWork.text = if (serviceDetailEntity.isWorking()) "营业中" else "休息中"
            tvWorkTime.text = serviceDetailEntity.dataString()
            // Only the exact string "1" shows the home-visit label and fee; any other value, null
            // included, hides both views.
            if (serviceDetailEntity.canHome == "1") {
                tvIsCall.isVisible = true
                tvCallPrice.isVisible = true
                tvIsCall.text = "可上门"
                tvCallPrice.text = "上门费：${serviceDetailEntity.serviceDoorPrice}元"
            } else {
                tvIsCall.isVisible = false
                tvCallPrice.isVisible = false
            }
            tvLocation.text = serviceDetailEntity.snippet
            tvContent.text = serviceDetailEntity.detail
            mServiceDetailImageAdapter.init(serviceDetailEntity.image)
        }
    }

    /**
     * These adapters are lazy, so each one is first created when initView assigns it to its list.
     */
    private val mTagAdapter by lazy {
        TagAdapter(
            corners = 4.px,
            backgroundColor = Color.parseColor("#FFF1F6FF"),
            padding = Rect(17.px, 3.px, 17.px, 3.px)
        )
    }

    private val mServiceDetailElseServiceAdapter by lazy {
        // A tap starts a fresh detail screen with the tapped service's id, using an empty id if it
        // has none. It then finishes this screen, so detail pages replace each other rather than
        // stacking up.
        ServiceDetailElseServiceAdapter {
            val intent = Intent(this, ServiceDetailActivity::class.java)
            intent.putExtra("id", it.id.orEmpty())
            startActivity(intent)
            finish()
        }
    }

    private val mServiceDetailImageAdapter by lazy {
        ServiceDetailImageAdapter()
    }
}
