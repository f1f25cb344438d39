/*
 * Shows a list of events in a RecyclerView and lets the user create, edit or delete them. init
 * asks the view model's dynamicList for data, and collectFlow hands each value it emits to the
 * adapter through submit. Create and edit both start the editor through mLaunch, whose OK callback
 * refreshes the list and sets this activity's own result to OK. Delete sends the entity id to
 * deleteDynamic after a confirmation dialog, and a successful result shows a toast and refreshes.
 */
package com.telrator.community.event.view

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.event.adapter.EventListAdapter
import com.telrator.community.event.databinding.FragmentEventListBinding
import com.telrator.community.event.viewmodel.EventListViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.px
import io.bridge.immersionSystemBars
import io.bridge.launcherForStartActivityForResultOk
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setResultOk
import io.bridge.showToast
import io.bridge.paging.emit
import kotlinx.coroutines.launch

class EventListActivity : BaseActivity<FragmentEventListBinding>() {

    internal val mDynamicListViewModel: EventListViewModel by viewModels()
    internal val mDynamicListAdapter: EventListAdapter by lazy { EventListAdapter() }

    /**
     * Runs only when the editor returns an OK result. Refreshing reloads the list so the new or
     * edited event appears, and setResultOk passes the change on to whoever started this activity.
     */
    private val mLaunch = launcherForStartActivityForResultOk {
        mDynamicListAdapter.refresh()
        setResultOk()
    }

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // Padding is applied in this callback so the toolbar and root stay clear of the system
        // bars after immersionSystemBars.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        binding.rvDynamic.layoutManager = LinearLayoutManager(context)
        // The RecyclerView gets the wrapper returned by withLoadMore, not mDynamicListAdapter
        // itself.
        binding.rvDynamic.adapter = mDynamicListAdapter.withLoadMore()
        binding.rvDynamic.addInsideItemDecoration(1.px)
    }

    override fun initEvent() {
        super.initEvent()
        mDynamicListAdapter.bindRefreshState()
        // Edit sends the entity id as the "id" extra, while the create button starts the same
        // editor with no extra.
        mDynamicListAdapter.setOnItemChildClickListener("edit") { entity ->
            val intent = Intent(this@EventListActivity, CreateOrEditEventActivity::class.java)
            intent.putExtra("id", entity.id)
            mLaunch.launch(intent)
        }
        // Nothing is emitted unless the user confirms the dialog.
        mDynamicListAdapter.setOnItemChildClickListener("delete") { entity ->
            showTipDialog("确定删除此活动吗?") {
                mDynamicListViewModel.deleteDynamic.emit(entity.id)
            }
        }
        // The create button is gone while the list is dragged or settling, and it shows again only
        // when scrolling is idle.
        binding.rvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> binding.fabCreateCard.visibility = View.VISIBLE
                    RecyclerView.SCROLL_STATE_DRAGGING -> binding.fabCreateCard.visibility = View.GONE
                    RecyclerView.SCROLL_STATE_SETTLING -> binding.fabCreateCard.visibility = View.GONE
                }
            }
        })
        binding.fabCreateCard.setOnClickListener {
            mLaunch.launch(Intent(this@EventListActivity, CreateOrEditEventActivity::class.java))
        }
    }

    override fun init() {
        mDynamicListViewModel.dynamicList.emit()
    }

    override fun collectFlow() {
        super.collectFlow()
        lifecycleScope.launch {
            // This collection runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            mDynamicListViewModel.dynamicList.collect {
                mDynamicListAdapter.submit(it)
            }
        }
        // After a successful delete the whole list is refreshed rather than the row being removed
        // locally.
        mDynamicListViewModel.deleteDynamic.collectResultInLifecycleScope {
            showToast("删除成功")
            mDynamicListAdapter.refresh()
        }
    }
}
