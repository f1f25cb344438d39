/*
 * Shows one shop's home page: a cover image and info card above four tabbed sections (service,
 * employee, evaluate, event), each filled by a list fragment. Data flows from the merchant id
 * extra into ShopHomeViewModel.shopHome, and collectFlow hands each result to initUI, which binds
 * the header. The collapsing app bar drives the toolbar fade, title text and tab-strip background,
 * while the NestedScrollView's position drives which tab is highlighted. Tapping a tab collapses
 * the bar and scrolls to its section. Editing opens CreateOrEditShopActivity, and its callback
 * reloads the shop through the same flow.
 */
package com.telrator.community.shop.view

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.telrator.community.base.adapter.TagAdapter
import com.telrator.community.base.route.simpleEmployeeListFragment
import com.telrator.community.base.route.simpleEvaluateListFragment
import com.telrator.community.base.route.simpleEventListFragment
import com.telrator.community.base.route.simpleServiceListFragment
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.shop.R
import com.telrator.community.shop.databinding.ActivityShopHomeBinding
import com.telrator.community.shop.entity.ShopHomeEntity
import com.telrator.community.shop.viewmodel.ShopHomeViewModel
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopHeight
import io.bridge.appendSystemUiTopMargin
import io.bridge.appendSystemUiTopPadding
import io.bridge.px
import io.bridge.immersionSystemBars
import io.bridge.launcherForStartActivityForResultOk
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.replaceTo
import io.bridge.setResultOk
import io.bridge.setStateLeftDrawable
import io.bridge.toBitmapDrawable
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

class ShopHomeActivity : BaseActivity<ActivityShopHomeBinding>() {

    /**
     * mId is only passed on to the edit screen, while mMerchantId is what loads the shop data;
     * both are null if the extra is absent.
     */
    private val mId by lazy { intent.getStringExtra("id") }
    private val mMerchantId by lazy { intent.getStringExtra("merchantId") }

    private val mShopHomeViewModel: ShopHomeViewModel by viewModels()

    /**
     * The callback reloads the page by emitting the merchant id again, then calls setResultOk so
     * this screen also reports a change to whoever opened it.
     */
    private val mLaunch = launcherForStartActivityForResultOk {
        mShopHomeViewModel.shopHome.emit(mMerchantId ?: "")
        setResultOk()
    }

    /**
     * Lazy so the adapter is created the first time rvTag is set up in initView and shared with
     * initUI's submitList.
     */
    private val mShopHomeTagAdapter: TagAdapter by lazy { TagAdapter() }

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // The insets are applied inside the callback rather than once, so the padding, cover
        // height and card margin follow the current system bar sizes.
        binding.root.registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
            binding.ivCover.appendSystemUiTopHeight()
            binding.clTop.appendSystemUiTopMargin<ViewGroup.MarginLayoutParams>()
        }
        binding.tvEdit.background = ShapeDrawableBuilder().apply {
            corners(11.px)
            stroke(1.px, Color.parseColor("#FFFC517E"))
        }.build()
        binding.tvIsWork.background = ShapeDrawableBuilder().apply {
            corners(9.px)
            color(Color.parseColor("#FFEEEEEE"))
        }.build()
        binding.clTop.background = ShapeDrawableBuilder().apply {
            // Two radii here, unlike the single radius above, and the same pair is reused for
            // llItem's expanded background in initEvent.
            corners(19.px, 19.px)
            color(Color.parseColor("#FFFFFF"))
        }.build()
        binding.rvTag.run {
            // The layout manager refuses horizontal scrolling and nested scrolling is off, so the
            // tag row stays fixed and does not take scroll gestures from the enclosing scroll
            // views.
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally() = false
            }
            isNestedScrollingEnabled = false
            adapter = mShopHomeTagAdapter
        }
        // Runs before the state drawables are attached; the service tab starts selected, so its
        // selected icon shows once they are set.
        changeItemSelected(binding.tvItemService)
        // binding.start is disabled here; initUI only sets its count.
        binding.start.isEnabled = false
        // Each tab gets one icon for state_selected and another for the negated state, so
        // changeItemSelected only has to flip isSelected for the icon to swap.
        binding.tvItemService.setStateLeftDrawable(
            android.R.attr.state_selected to R.drawable.shop_ic_detail_service_selected.toBitmapDrawable(),
            -android.R.attr.state_selected to R.drawable.shop_ic_detail_service_un_selected.toBitmapDrawable()
        )
        binding.tvItemEmployee.setStateLeftDrawable(
            android.R.attr.state_selected to R.drawable.shop_ic_detail_employee_selected.toBitmapDrawable(),
            -android.R.attr.state_selected to R.drawable.shop_ic_detail_employee_un_selected.toBitmapDrawable()
        )
        binding.tvItemEvaluate.setStateLeftDrawable(
            android.R.attr.state_selected to R.drawable.shop_ic_detail_evaluate_selected.toBitmapDrawable(),
            -android.R.attr.state_selected to R.drawable.shop_ic_detail_evaluate_un_selected.toBitmapDrawable()
        )
        binding.tvItemEvent.setStateLeftDrawable(
            android.R.attr.state_selected to R.drawable.shop_ic_detail_event_selected.toBitmapDrawable(),
            -android.R.attr.state_selected to R.drawable.shop_ic_detail_event_un_selected.toBitmapDrawable()
        )
    }

    override fun initEvent() {
        super.initEvent()
        // Fade in the toolbar and title as the cover scrolls away
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val ratio = min(
                abs(verticalOffset) * 1f / (binding.ivCover.height - binding.toolbar.height - 30.px), 1f
            )
            // The ratio is the collapse offset divided by (cover height minus toolbar height minus
            // 30.px), capped at 1. For example, with a 600 px cover, a 150 px toolbar and
            // 30.px = 30, the span is 420, so an offset of -210 gives 0.5. The title appears
            // only when the ratio reaches 1.
            if (ratio >= 1f) {
                binding.titleBar.updateText("店铺主页")
            } else {
                binding.titleBar.updateText("")
            }
            val toolbarColor =
                ColorUtils.setAlphaComponent(Color.parseColor("#FFF5F5F5"), (ratio * 255).toInt())
            binding.toolbar.setBackgroundColor(toolbarColor)
            // Fully collapsed means the offset magnitude has reached the app bar's total scroll
            // range; the tab strip then becomes flat and the title bar line shows.
            if (abs(verticalOffset) >= binding.appbar.totalScrollRange) {
                // These instance checks skip the swap when the wanted drawable kind is already
                // set, so a new drawable is not built on every offset callback.
                if (binding.llItem.background is ColorDrawable) {
                    return@OnOffsetChangedListener
                }
                binding.llItem.background = ColorDrawable(Color.parseColor("#FFF5F5F5"))
                binding.titleBar.showLine(true)
                return@OnOffsetChangedListener
            }
            if (binding.llItem.background is GradientDrawable) {
                return@OnOffsetChangedListener
            }
            binding.llItem.background = ShapeDrawableBuilder().apply {
                corners(19.px, 19.px)
                color(Color.parseColor("#FFF5F5F5"))
            }.build()
            binding.titleBar.showLine(false)
        })
        binding.tvEdit.setOnClickListener {
            val intent = Intent(this, CreateOrEditShopActivity::class.java)
            // Passes mId, not the merchant id, to the edit screen.
            intent.putExtra("id", mId)
            mLaunch.launch(intent)
        }
        binding.tvItemService.setOnClickListener {
            // Collapses the bar first so the section lands under the pinned tab strip; the
            // scrollTo then also fires the scroll listener below, which reselects the same tab.
            binding.appbar.setExpanded(false)
            changeItemSelected(binding.tvItemService)
            binding.scrollView.scrollTo(0, binding.llItemService.top)
        }
        binding.tvItemEmployee.setOnClickListener {
            binding.appbar.setExpanded(false)
            changeItemSelected(binding.tvItemEmployee)
            binding.scrollView.scrollTo(0, binding.llItemEmployee.top)
        }
        binding.tvItemEvaluate.setOnClickListener {
            binding.appbar.setExpanded(false)
            changeItemSelected(binding.tvItemEvaluate)
            binding.scrollView.scrollTo(0, binding.llItemEvaluate.top)
        }
        binding.tvItemEvent.setOnClickListener {
            binding.appbar.setExpanded(false)
            changeItemSelected(binding.tvItemEvent)
            binding.scrollView.scrollTo(0, binding.llItemEvent.top)
        }
        // Highlight the tab whose section is currently scrolled into view
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY < binding.llItemEmployee.top) {
                changeItemSelected(binding.tvItemService)
            } else if (scrollY < binding.llItemEvaluate.top) {
                changeItemSelected(binding.tvItemEmployee)
            } else if (scrollY < binding.llItemEvent.top) {
                changeItemSelected(binding.tvItemEvaluate)
            } else {
                changeItemSelected(binding.tvItemEvent)
            }
        })
    }

    /**
     * Styles the chosen tab bold, black and 15sp and the rest normal, grey and 13sp. Views already
     * in the right state are skipped, which keeps the frequent scroll callbacks from re-applying
     * fonts and sizes.
     */
    private fun changeItemSelected(selectedView: TextView) {
        listOf(
            binding.tvItemService,
            binding.tvItemEmployee,
            binding.tvItemEvaluate,
            binding.tvItemEvent
        ).forEach { view ->
            if (view == selectedView) {
                if (view.isSelected) {
                    return@forEach
                }
                view.isSelected = true
                view.setTypeface(null, Typeface.BOLD)
                view.setTextColor(Color.parseColor("#FF000000"))
                view.textSize = 15f
            } else {
                if (!view.isSelected) {
                    return@forEach
                }
                view.isSelected = false
                view.setTypeface(null, Typeface.NORMAL)
                view.setTextColor(Color.parseColor("#FF666666"))
                view.textSize = 13f
            }
        }
    }

    override fun init() {
        // A missing merchant id is emitted as an empty string rather than skipped.
        mShopHomeViewModel.shopHome.emit(mMerchantId ?: "")
        // All four section fragments go into their containers in a single transaction, each
        // container matching the section a tab scrolls to.
        supportFragmentManager.beginTransaction().apply {
            simpleServiceListFragment().replaceTo(binding.llItemService.id)
            simpleEmployeeListFragment().replaceTo(binding.llItemEmployee.id)
            simpleEvaluateListFragment().replaceTo(binding.llItemEvaluate.id)
            simpleEventListFragment().replaceTo(binding.llItemEvent.id)
            commit()
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        // Every shopHome result, including the reload from the edit callback, rebinds the header
        // via initUI.
        mShopHomeViewModel.shopHome.collectResultInLifecycleScope { initUI(it) }
    }

    private fun initUI(entity: ShopHomeEntity) {
        // The edit button shows only when isSelf is exactly "1"; any other value, including null,
        // hides it.
        binding.tvEdit.visibility = if (entity.isSelf == "1") View.VISIBLE else View.GONE
        binding.ivCover.load(entity.shopPhotoAlbum)
        binding.tvShopName.text = entity.shopName
        // The rating string is parsed and rounded, so "3.6" gives 4 stars; a null or non-numeric
        // rating gives 0.
        val star = entity.storeRating?.toFloatOrNull()?.roundToInt()
        binding.start.count = star ?: 0
        binding.tvIndustry.text = entity.cateName
        binding.tvIsWork.text = if (entity.isWorking()) "营业中" else "休息中"
        binding.tvWorkTime.text = entity.dataString()
        // A comma-separated list such as "a,b" becomes two tags. Null or blank input submits
        // nothing, so tags from an earlier load stay on screen.
        entity.labelIds?.let {
            if (it.isNotBlank()) {
                mShopHomeTagAdapter.submitList(it.split(","))
            }
        }
        binding.tvAddress.text = entity.snippet + entity.shopAddress
        binding.tvDistance.text = "todo"
    }

}
