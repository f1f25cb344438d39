/*
 * Shows the detail of one evaluation, identified by the id passed in the intent. It also hosts a
 * comment list fragment in flFragment. init asks the view model for the detail, and collectFlow
 * renders every detail result through initUi. A like, or a comment result reported back by the
 * child fragment, asks for the detail again and marks the activity result OK so the previous page
 * can refresh. Opening the comment panel is left to the child fragment: this page only sends it a
 * "doComment" signal.
 */
package com.telrator.community.evaluate.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.adapter.ImageAdapter
import com.telrator.community.base.route.commentListFragment
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.load
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.evaluate.databinding.ActivityEvaluateDetailBinding
import com.telrator.community.evaluate.entity.EvaluateEntity
import com.telrator.community.evaluate.viewmodel.EvaluateViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.addTo
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.px
import io.bridge.immersionSystemBars
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.removeAllItemDecoration
import io.bridge.setFragmentResultListenerFromChild
import io.bridge.setFragmentResultToChild
import io.bridge.setResultOk
import io.bridge.withArguments

/**
 * 评价详情页面
 */
class EvaluateDetailActivity : BaseActivity<ActivityEvaluateDetailBinding>() {

    // 创建ViewModel
    private val mEvaluateViewModel: EvaluateViewModel by viewModels()

    // 上个页面传递过来的评价Id
    private val mEvaluateId by lazy {
        // If the extra is missing, an empty id is used and is still passed to the fragment and the
        // view model.
        intent.getStringExtra("id") ?: ""
    }
    // 是否弹出评论页面
    private val mDoComment by lazy {
        // Defaults to false, so the comment panel only opens by itself when the caller asks for
        // it.
        intent.getBooleanExtra("doComment", false)
    }
    private val mImageAdapter by lazy { ImageAdapter() }

    /**
     * 操作评论列表的Fragment
     */
    private val mCommentListFragment = commentListFragment()

    override fun initView() {
        super.initView()

        immersionSystemBars()
        registerOnSystemUiChangeCallback {
            // The toolbar and the included header both get top padding, and the root gets bottom
            // padding.
            binding.toolbar.appendSystemUiTopPadding()
            binding.included.root.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }

        // A left-to-right gradient between the two given colors, with 15px corners.
        binding.included.tvDoComment.background = ShapeDrawableBuilder().apply {
            orientation(GradientDrawable.Orientation.LEFT_RIGHT)
            color(Color.parseColor("#FFFD9606"), Color.parseColor("#FFFD5001"))
            corners(15.px)
        }.build()

        binding.included.llInfo.background = ShapeDrawableBuilder().apply {
            color(Color.parseColor("#FFFBFBFB"))
            corners(7.px)
        }.build()

        // 初始化图片
        binding.included.rvImage.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addInsideItemDecoration(8.px)
            addOutsideItemDecoration(15.px)
            adapter = mImageAdapter
        }

        // 隐藏查看全部回复
        binding.included.llReturn.isVisible = false

        // 实例化操作评论列表的Fragment
        supportFragmentManager.beginTransaction().run {
            // The fragment gets the same evaluation id and the type "2" as arguments before it is
            // added to flFragment.
            mCommentListFragment.withArguments {
                putString("id", mEvaluateId)
                putString("type", "2")
            }.addTo(binding.flFragment.id)

            commit()
        }

    }

    override fun initEvent() {
        super.initEvent()

        // 点击评论按钮，弹出评论页面
        binding.included.tvDoComment.setOnClickListener {
            // The click does not open anything here; it sends "doComment" to the child fragment,
            // which opens the comment panel.
            setFragmentResultToChild("doComment")
        }

        // 是否需要进入页面后，立刻弹出评论页面
        if (mDoComment) {
            // After a 500 ms delay, a programmatic click runs the same path as a manual tap.
            binding.included.tvDoComment.postDelayed({
                 binding.included.tvDoComment.performClick()
            }, 500L)
        }

        // 点赞
        binding.included.tvLikeCount.setOnClickListener {
            // The like request uses the evaluation id; its result is handled in collectFlow.
            mEvaluateViewModel.doLike.emit(mEvaluateId)
        }

        // 监听操作评论列表的Fragment的评论结果
        setFragmentResultListenerFromChild("doCommentResult") {
            // 通知刷新当前页面
            mEvaluateViewModel.evaluateDetail.emit(mEvaluateId)

            // 通知上一个页面刷新
            setResultOk()
        }

    }

    override fun collectFlow() {
        super.collectFlow()

        // 点赞
        mEvaluateViewModel.doLike.collectResultInLifecycleScope {
            // 通知刷新当前页面
            mEvaluateViewModel.evaluateDetail.emit(mEvaluateId)

            // Like a new comment, a successful like marks the result OK so the previous page
            // refreshes.
            setResultOk()
        }

        // 详情
        mEvaluateViewModel.evaluateDetail.collectResultInLifecycleScope {
            // Every detail result, whether the first load or a refresh, redraws the whole header.
            initUi(it)
        }
    }

    override fun init() {
        // 初始化页面
        mEvaluateViewModel.evaluateDetail.emit(mEvaluateId)
    }

    /**
     * 初始化页面
     */
    fun initUi(item: EvaluateEntity) {

        // 用户信息
        binding.included.ivIcon.load(item.avatar)
        binding.included.tvName.text = item.nickname
        binding.included.tvTime.text = item.createDate
        // 评分
        binding.included.starView.apply {
            // A null or non-integer vote becomes 0; for example, "4" gives 4, and "4.5" gives 0
            // because toIntOrNull returns null. isEnabled false makes the stars display-only.
            count = (item.vote ?: "0").toIntOrNull() ?: 0
            isEnabled = false
        }
        // 评论内容
        binding.included.tvContent.text = item.content
        // 商品信息
        binding.included.ivBusinessIcon.load(item.businessIcon)
        binding.included.tvBusinessContent.text = item.businessContent
        // 图片们
        binding.included.rvImage.run {
            layoutManager = LinearLayoutManager(this@EvaluateDetailActivity.context, LinearLayoutManager.HORIZONTAL, false)
            // initView already added decorations, so clearing them first keeps the spacing from
            // stacking up on each refresh.
            removeAllItemDecoration()
            addInsideItemDecoration(8.px)
            addOutsideItemDecoration(15.px)
        }
        // The new image URLs are handed to the adapter on every render.
        mImageAdapter.initUrls(item.evaluateImg)
        // 评论下方Tab
        binding.included.tvShopReviewCount.text = "共" + item.reviewCount + "条评论"
        binding.included.tvReviewCount.text = "评论 ${item.reviewCount}"
        binding.included.tvLikeCount.text = "点赞 ${item.likeCount}"
    }
}
