/*
 * Shows a horizontal strip of evaluations for one business, with a header giving the total count
 * and a percentage. onFirstResume passes a JSON string built from businessId to two view-model
 * streams, and collectFlow routes their results to the header and the adapter. After each page
 * update, the whole root view hides if the adapter has no items. Tapping an item opens
 * EvaluateDetailActivity with that item's id.
 */
package com.telrator.community.evaluate.view

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrator.community.base.view.BaseFragment
import com.telrator.community.evaluate.adapter.SimpleEvaluateListAdapter
import com.telrator.community.evaluate.databinding.FragmentSimpleEvaluateListBinding
import com.telrator.community.evaluate.viewmodel.EvaluateViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.px
import io.bridge.jsonStringOf
import kotlinx.coroutines.launch

class SimpleEvaluateListFragment : BaseFragment<FragmentSimpleEvaluateListBinding>() {
    /**
     * This is null when there are no arguments or no businessId key, and that null is passed
     * unchanged into both requests.
     */
    private val mBusinessId by lazy {
        arguments?.getString("businessId")
    }
    internal val mSimpleEvaluateListAdapter = SimpleEvaluateListAdapter()
    private val mEvaluateViewModel by viewModels<EvaluateViewModel>()

    override fun initView() {
        super.initView()
        binding.rvEvaluate.apply {
            // Because this returns false, the strip never takes vertical drags.
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = mSimpleEvaluateListAdapter
            isNestedScrollingEnabled = false
            addInsideItemDecoration(7.px)
            addOutsideItemDecoration(13.px)
        }
    }

    override fun initEvent() {
        super.initEvent()
        mSimpleEvaluateListAdapter.bindRefreshState()
        mSimpleEvaluateListAdapter.setOnItemClickListener { item ->
            startActivity(
                Intent(
                    requireContext(),
                    EvaluateDetailActivity::class.java
                ).apply { putExtra("id", item.id ?: "") })
        }
        mSimpleEvaluateListAdapter.addOnPagesUpdatedListener {
            // Zero items after an update hides the header too, since it sits under the same root.
            binding.root.visibility = if (mSimpleEvaluateListAdapter.itemCount > 0) View.VISIBLE else View.GONE
        }
    }

    override fun collectFlow() {
        super.collectFlow()

        mEvaluateViewModel.evaluateListCount.collectResultInLifecycleScope {
            // A null result shows 评价(0) and 0%.
            binding.tvCount.text = "评价(${it?.allCount ?: 0})"
            binding.tvHpl.text = "${it?.favorable ?: 0}%"
        }
        // This collection runs for as long as the fragment's lifecycleScope is active.
        lifecycleScope.launch {
            mEvaluateViewModel.simpleEvaluateList.collect {
                mSimpleEvaluateListAdapter.submit(it)
            }
        }
    }

    override fun onFirstResume() {
        mEvaluateViewModel.simpleEvaluateList.emit(jsonStringOf("businessId" to mBusinessId))
        mEvaluateViewModel.evaluateListCount.emit(jsonStringOf("businessId" to mBusinessId))
    }
}
