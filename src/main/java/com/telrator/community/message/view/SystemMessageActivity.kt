/*
 * Shows a paged list of system messages with pull-to-refresh, and lets the user mark one message
 * or all messages as read. On init the activity asks the view model for the message list, then
 * collects each emitted page set into the adapter. Read-one and read-all results both reload the
 * adapter. The clear button is visible only while the adapter holds items.
 */
package com.telrator.community.message.view

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.util.setOnRefreshListenerAndClose
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.message.adapter.SystemMessageAdapter
import com.telrator.community.message.databinding.ActivitySystemMessageBinding
import com.telrator.community.message.viewmodel.SystemMessageViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import io.bridge.appendSystemUiTopPadding
import io.bridge.emit
import io.bridge.immersionSystemBars
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setOnNoDoubleClickListener
import io.bridge.paging.emit
import kotlinx.coroutines.launch

class SystemMessageActivity : BaseActivity<ActivitySystemMessageBinding>() {

    private val mSystemMessageViewModel by viewModels<SystemMessageViewModel>()
    private val mMessageAdapter by lazy { SystemMessageAdapter() }

    override fun init() {
        // Starts the list request before the views are set up; the pages reach the adapter through
        // the collector in collectFlow.
        mSystemMessageViewModel.messageList.emit()
    }

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // Adds the system UI top inset to the toolbar again each time the system UI changes.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
        }

        binding.rvMessage.run {
            layoutManager = LinearLayoutManager(context)
            // The RecyclerView gets the adapter returned by withLoadMore, not the bare adapter.
            adapter = mMessageAdapter.withLoadMore()
            addInsideItemDecoration(15.px)
            addOutsideItemDecoration(15.px)
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvClear.setOnNoDoubleClickListener {
            // Only confirming the dialog emits readAllMessage; cancelling leaves the messages
            // unread.
            showTipDialog(
                "确定已读所有消息吗？",
                onSubmit = {
                    mSystemMessageViewModel.readAllMessage.emit()
                }
            )
        }

        binding.refresh.setOnRefreshListenerAndClose {
            mMessageAdapter.refresh()
        }
        mMessageAdapter.bindRefreshState()
        // Runs after every page update, so the clear button hides once the list is empty.
        mMessageAdapter.addOnPagesUpdatedListener {
            binding.tvClear.isVisible = mMessageAdapter.itemCount > 0
        }
        mMessageAdapter.setOnItemClickListener {
            // Marks only the clicked message, by its id; the list reloads when the result is
            // collected below.
            mSystemMessageViewModel.readMessage.emit(it.id)
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        lifecycleScope.launch {
            mSystemMessageViewModel.messageList.collect {
                mMessageAdapter.submit(it)
            }
        }

        // Reloads the whole list after a read result so the new read state is shown.
        mSystemMessageViewModel.readMessage.collectResultInLifecycleScope {
            mMessageAdapter.refresh()
        }

        mSystemMessageViewModel.readAllMessage.collectResultInLifecycleScope {
            mMessageAdapter.refresh()
        }
    }
}
