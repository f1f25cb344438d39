/*
 * Lists employees from EmployeeViewModel and returns the tapped employee's memberId to the
 * launching activity. The list flow is collected into the adapter, and init calls emit on that
 * same flow to request data.
 */
package com.telrator.community.employee.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.employee.adapter.SelectedEmployeeAdapter
import com.telrator.community.employee.databinding.ActivitySelectedEmployeeBinding
import com.telrator.community.employee.viewmodel.EmployeeViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.appendSystemUiTopPadding
import io.bridge.immersionSystemBars
import io.bridge.paging.emit
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import kotlinx.coroutines.launch

class SelectedEmployeeActivity : BaseActivity<ActivitySelectedEmployeeBinding>() {

    private val mEmployeeViewModel by viewModels<EmployeeViewModel>()

    private val mEmployeeListAdapter = SelectedEmployeeAdapter()

    override fun initView() {
        super.initView()
        immersionSystemBars()

        // The toolbar's top padding is applied in this callback, so it runs on each system UI
        // change rather than once.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
        }

        binding.rvContent.layoutManager = LinearLayoutManager(context)
        // The RecyclerView gets the result of withLoadMore, not the bare adapter.
        binding.rvContent.adapter = mEmployeeListAdapter.withLoadMore()
        binding.rvContent.addInsideItemDecoration(1.px, Color.parseColor("#FFEEEEEE"))
    }

    override fun initEvent() {
        super.initEvent()
        mEmployeeListAdapter.bindRefreshState()

        // Return the selected member id to the caller
        mEmployeeListAdapter.setOnItemClickListener { item ->
            val result = Intent()
            // A null memberId is sent as an empty string, so the "id" extra is never null.
            result.putExtra("id",item.memberId ?: "")
            setResult(Activity.RESULT_OK,result)
            finish()
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        // The coroutine is tied to lifecycleScope, so collection ends when the activity is
        // destroyed.
        lifecycleScope.launch {
            mEmployeeViewModel.simpleEmployeeList.collect {
                mEmployeeListAdapter.submit(it)
            }
        }
    }

    override fun init() {
        mEmployeeViewModel.simpleEmployeeList.emit()
    }
}
