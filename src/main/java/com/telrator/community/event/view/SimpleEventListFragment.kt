/*
 * Shows a list of events in a RecyclerView and a styled button that opens the event editing
 * screen. onFirstResume() calls emit() on the view model's simpleDynamicList, and the collector
 * started in collectFlow() passes each emitted value to the adapter through submit(). Returning
 * from the editing screen with RESULT_OK calls onFirstResume() again, so the same path reloads the
 * list.
 */
package com.telrator.community.event.view

import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.view.BaseFragment
import com.telrator.community.event.adapter.SimpleEventListAdapter
import com.telrator.community.event.databinding.FragmentSimpleEventListBinding
import com.telrator.community.event.viewmodel.EventListViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.px
import io.bridge.launcherForStartActivityForResultOk
import io.bridge.paging.emit
import kotlinx.coroutines.launch

class SimpleEventListFragment : BaseFragment<FragmentSimpleEventListBinding>() {
    private val mDynamicListViewModel: EventListViewModel by viewModels()
    val mSimpleDynamicListAdapter = SimpleEventListAdapter()

    override fun initView() {
        super.initView()
        binding.rvDynamic.run {
            layoutManager = LinearLayoutManager(context)
            // The RecyclerView gets the wrapper returned by withLoadMore(), not
            // mSimpleDynamicListAdapter itself; data still goes to the inner adapter through
            // submit().
            adapter = mSimpleDynamicListAdapter.withLoadMore()
            addInsideItemDecoration(15.px)
            // With nested scrolling off, the list does not pass its scroll events to a
            // nested-scrolling parent.
            isNestedScrollingEnabled = false
        }

        binding.tvEditEvent.background = ShapeDrawableBuilder().run {
            corners(11.px)
            stroke(1.px, Color.parseColor("#FFFC517E"))
            build()
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Reload the list once the edit screen returns with RESULT_OK
        val launcher = launcherForStartActivityForResultOk {
            onFirstResume()
        }
        binding.tvEditEvent.setOnClickListener {
            launcher.launch(Intent(
                requireContext(),
                EventListActivity::class.java
            ))
        }
    }

    override fun collectFlow() {
        super.collectFlow()

        // The collector runs in lifecycleScope, so it stays active until the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch {
            mDynamicListViewModel.simpleDynamicList.collect {
                mSimpleDynamicListAdapter.submit(it)
            }
        }
    }

    /**
     * This is also the reload path for the result callback in initEvent().
     */
    override fun onFirstResume() {
        mDynamicListViewModel.simpleDynamicList.emit()
    }
}
