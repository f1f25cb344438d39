/*
 * Shows the evaluations for one business: a grid of star-rating filters above a paged evaluation
 * list with pull-to-refresh. init asks the view model for star counts and the unfiltered list, and
 * collectFlow routes each result to its adapter. Choosing star filters sends a new list request
 * with a vote parameter. A like, a pull-to-refresh or a return from the detail screen reloads the
 * list.
 */
package com.telrator.community.evaluate.view

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.util.setOnRefreshListenerAndClose
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.evaluate.adapter.EvaluateListAdapter
import com.telrator.community.evaluate.adapter.EvaluateListStarAdapter
import com.telrator.community.evaluate.databinding.ActivityEvaluateListBinding
import com.telrator.community.evaluate.viewmodel.EvaluateViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.immersionSystemBars
import io.bridge.jsonStringOf
import io.bridge.launcherForStartActivityForResultOk
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import kotlinx.coroutines.launch

class EvaluateListActivity : BaseActivity<ActivityEvaluateListBinding>() {
    /**
     * Read once from the launching intent and put into every request JSON, even when it is null.
     */
    private val mBusinessId: String? by lazy {
        intent.getStringExtra("businessId")
    }
    private val mEvaluateViewModel: EvaluateViewModel by viewModels()
    private val mEvaluateListStarAdapter = EvaluateListStarAdapter {
        // The callback gets the chosen filter values. Any "-1" among them drops the vote field, so
        // only businessId is sent. Otherwise the values are joined, so ["4","5"] is sent as vote
        // "4,5".
        if (it.contains("-1")) {
            mEvaluateViewModel.evaluateList.emit(
                jsonStringOf(
                    "businessId" to mBusinessId
                )
            )
        } else {
            mEvaluateViewModel.evaluateList.emit(
                jsonStringOf(
                    "businessId" to mBusinessId, "vote" to it.joinToString(",")
                )
            )
        }
    }
    internal val mEvaluateListAdapter = EvaluateListAdapter()

    override fun initView() {
        super.initView()
        // 状态栏
        immersionSystemBars()
        // 系统栏变化处理
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        // 评分
        binding.rvStar.run {
            layoutManager = GridLayoutManager(context, 3)
            addInsideItemDecoration(9.px)
            addOutsideItemDecoration(9.px)
            adapter = mEvaluateListStarAdapter
        }
        // 评论列表
        binding.rvEvaluate.run {
            layoutManager = LinearLayoutManager(context)
            addInsideItemDecoration(4.px) {
                // The predicate is true only for positions from itemCount on, which are the rows
                // that withLoadMore adds after the data rows.
                it >= mEvaluateListAdapter.itemCount
            }
            adapter = mEvaluateListAdapter.withLoadMore()
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Besides reloading the list, this asks for the star counts again so the filter grid
        // matches the refreshed data.
        binding.root.setOnRefreshListenerAndClose {
            mEvaluateListAdapter.refresh()
            mEvaluateViewModel.evaluateListCount.emit(
                jsonStringOf(
                    "businessId" to mBusinessId
                )
            )
        }
        mEvaluateListAdapter.bindRefreshState()
        // Both this tap and the "doComment" tap open the detail screen through launcherToDetail.
        // The "doComment" tap also passes doComment=true.
        mEvaluateListAdapter.setOnItemClickListener { entity ->
            launcherToDetail.launch(
                Intent(this@EvaluateListActivity, EvaluateDetailActivity::class.java).putExtra(
                    "id",
                    entity.id.orEmpty()
                )
            )
        }
        mEvaluateListAdapter.setOnItemChildClickListener("like") { entity ->
            mEvaluateViewModel.doLike.emit(entity.id.orEmpty())
        }
        mEvaluateListAdapter.setOnItemChildClickListener("doComment") { entity ->
            launcherToDetail.launch(
                Intent(
                    this@EvaluateListActivity,
                    EvaluateDetailActivity::class.java
                ).putExtra("id", entity.id.orEmpty()).putExtra("doComment", true)
            )
        }
    }

    /**
     * When the detail screen returns, the list is reloaded so changes made there show up here.
     */
    private val launcherToDetail = this.launcherForStartActivityForResultOk {
        mEvaluateListAdapter.refresh()
    }

    override fun collectFlow() {
        super.collectFlow()
        mEvaluateViewModel.evaluateListCount.collectResultInLifecycleScope {
            mEvaluateListStarAdapter.init(it)
        }
        // The whole list is reloaded after a like, not a single row, so the new like state comes
        // from the server.
        mEvaluateViewModel.doLike.collectResultInLifecycleScope {
            mEvaluateListAdapter.refresh()
        }
        // evaluateList is collected directly instead of through collectResultInLifecycleScope.
        // Each emitted value goes straight to submit.
        lifecycleScope.launch {
            mEvaluateViewModel.evaluateList.collect {
                mEvaluateListAdapter.submit(it)
            }
        }
    }

    /**
     * Both first requests send the same payload with only businessId, so the list starts with no
     * star filter.
     */
    override fun init() {
        mEvaluateViewModel.evaluateListCount.emit(
            jsonStringOf(
                "businessId" to mBusinessId
            )
        )
        mEvaluateViewModel.evaluateList.emit(
            jsonStringOf(
                "businessId" to mBusinessId
            )
        )
    }
}
