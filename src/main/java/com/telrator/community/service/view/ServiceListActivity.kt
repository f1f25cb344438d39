/*
 * Shows the user's services in a paged list and lets them create, open, edit or delete one,
 * reloading the list after each change. init calls emit on the view model's serviceList, and
 * collectFlow collects that same flow and hands every value to the adapter's submit. Create and
 * edit run through result launchers whose callbacks call the adapter's refresh. Open and delete
 * are emitted on view model flows, and their collected results also call refresh. Per-item actions
 * live in a bottom sheet that is built anew each time an item's edit button is clicked.
 */
package com.telrator.community.service.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.route.intentServiceDetailActivity
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.setOnRefreshListenerAndClose
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.service.adapter.ServiceListAdapter
import com.telrator.community.service.databinding.ActivityServiceListBinding
import com.telrator.community.service.databinding.DialogServiceActionBinding
import com.telrator.community.service.entity.ServiceDetailEntity
import com.telrator.community.service.viewmodel.MineServiceListViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.bottomSheet
import io.bridge.immersionSystemBars
import io.bridge.inflate
import io.bridge.launcherForStartActivityForResultOk
import io.bridge.paging.emit
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setOnNoDoubleClickListener
import kotlinx.coroutines.launch

class ServiceListActivity : BaseActivity<ActivityServiceListBinding>() {
    private val mServiceListAdapter by lazy {
        ServiceListAdapter()
    }
    private val mServiceListViewModel by viewModels<MineServiceListViewModel>()
    /**
     * Used only by the edit action in the manager dialog; its callback reloads the list so the
     * edited entry shows the new data.
     */
    private val mLauncherToEdit = launcherForStartActivityForResultOk { mServiceListAdapter.refresh() }
    override fun init() {
        mServiceListViewModel.serviceList.emit()
    }

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // Insets are applied in this callback: the toolbar gets top padding and the root gets
        // bottom padding, so content clears the status and navigation bars.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        binding.rvServiceManage.run {
            layoutManager = LinearLayoutManager(context)
            // The recycler is given the wrapper returned by withLoadMore, not the bare adapter.
            adapter = mServiceListAdapter.withLoadMore()
            addInsideItemDecoration(16.px)
            addOutsideItemDecoration(16.px)
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Binding the refresh layout lets the adapter's refresh and the pull gesture share one
        // refresh indicator.
        mServiceListAdapter.bindRefreshLayout(binding.refresh)
        // An item with a null id opens the detail screen with an empty string.
        mServiceListAdapter.setOnItemClickListener { _, item ->
            startActivity(intentServiceDetailActivity(item.id ?: ""))
        }
        mServiceListAdapter.setOnItemChildClickListener("edit") { _, item ->
            showManagerDialog(item)
        }
        // The create button is hidden whenever the list is being dragged or is settling, and it
        // reappears only once scrolling is idle.
        binding.rvServiceManage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        binding.fabCreateCard.visibility = View.VISIBLE
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        binding.fabCreateCard.visibility = View.GONE
                    }
                }
            }
        })
        // Pull-to-refresh reloads the list through the adapter, the same path every other change
        // uses.
        binding.refresh.setOnRefreshListenerAndClose {
            mServiceListAdapter.refresh()
        }
        // Creation starts at ServiceIndustryActivity; when it returns, the list is refreshed so
        // the new service appears.
        val launcher = launcherForStartActivityForResultOk {
            mServiceListAdapter.refresh()
        }
        binding.fabCreateCard.setOnNoDoubleClickListener {
            launcher.launch(Intent(this, ServiceIndustryActivity::class.java))
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        // Deleting or opening a service reloads the whole list rather than patching the single
        // affected item.
        mServiceListViewModel.deleteService.collectResultInLifecycleScope {
            mServiceListAdapter.refresh()
        }
        mServiceListViewModel.openService.collectResultInLifecycleScope {
            mServiceListAdapter.refresh()
        }
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            mServiceListViewModel.serviceList.collect {
                mServiceListAdapter.submit(it)
            }
        }
    }

    /**
     * Each call inflates a fresh dialog view whose click handlers capture this item.
     */
    private fun showManagerDialog(item: ServiceDetailEntity) {
        val managerDialogViewBinding =
            inflate<DialogServiceActionBinding>(
                layoutInflater
            )
        val managerDialog = BottomSheetDialog(this)
        managerDialog.setContentView(managerDialogViewBinding.root)
        managerDialogViewBinding.root.background =
            ShapeDrawableBuilder().apply { color(Color.WHITE); corners(top = 15.px) }.build()
        // Open emits the item id, or an empty string if it is null, and then closes the sheet.
        managerDialogViewBinding.tvOpen.setOnNoDoubleClickListener {
            mServiceListViewModel.openService.emit(item.id ?: "")
            managerDialog.dismiss()
        }
        // Delete closes the sheet first and then asks for confirmation; the delete is emitted only
        // from the confirm callback.
        managerDialogViewBinding.tvDelete.setOnNoDoubleClickListener {
            managerDialog.dismiss()
            showTipDialog("\u786e\u5b9a\u5220\u9664\u6b64\u670d\u52a1\u5417?") {
                mServiceListViewModel.deleteService.emit(item.id ?: "")
            }
        }
        // Edit passes both the publish id and the industry id, with null values sent as empty
        // strings, then closes the sheet.
        managerDialogViewBinding.tvEdit.setOnNoDoubleClickListener {
            mLauncherToEdit.launch(
                Intent(
                    this,
                    CreateOrEditServiceActivity::class.java
                ).apply {
                    putExtra(CreateOrEditServiceActivity.EXTRA_PUBLISH_ID, item.id ?: "")
                    putExtra(CreateOrEditServiceActivity.EXTRA_INDUSTRY_ID, item.industryId ?: "")
                }
            )
            managerDialog.dismiss()
        }
        // The sheet container's background is cleared once the dialog is shown, so the root's
        // white shape with rounded top corners defines the visible outline.
        managerDialog.setOnShowListener {
            managerDialog.bottomSheet.run {
                background = ColorDrawable(Color.TRANSPARENT)
            }
        }
        managerDialog.show()
    }
}
