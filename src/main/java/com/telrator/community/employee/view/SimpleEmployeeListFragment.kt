/*
 * Shows employees in a horizontally scrolling strip, with an edit link that opens the employee
 * management screen. The view model's simpleEmployeeList is collected, and each value is handed to
 * the adapter's submit. onFirstResume calls emit on that same source. After each page update, the
 * adapter's item count decides whether the whole layout is visible.
 */
package com.telrator.community.employee.view

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.view.BaseFragment
import com.telrator.community.employee.adapter.SimpleEmployeeListAdapter
import com.telrator.community.employee.databinding.FragmentSimpleEmployeeListBinding
import com.telrator.community.employee.viewmodel.EmployeeViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.addOutsideItemDecoration
import com.telrator.community.base.route.intentEmployeeManageActivity
import io.bridge.px
import io.bridge.paging.emit
import kotlinx.coroutines.launch

class SimpleEmployeeListFragment:BaseFragment<FragmentSimpleEmployeeListBinding>() {
    private val mEmployeeViewModel by viewModels<EmployeeViewModel>()
    internal val mSimpleEmployeeListAdapter= SimpleEmployeeListAdapter()
    override fun initView() {
        super.initView()
        binding.tvEditEmployee.background=ShapeDrawableBuilder().apply {
            corners(11.px)
            stroke(1.px,Color.parseColor("#FFFC517E"))
        }.build()
        binding.rvEmployee.apply {
            // Vertical scrolling is refused here and nested scrolling is turned off below, so the
            // list only moves sideways.
            layoutManager= object : LinearLayoutManager(this@apply.context,HORIZONTAL,false){
                override fun canScrollVertically(): Boolean =false
            }
            adapter=mSimpleEmployeeListAdapter
            isNestedScrollingEnabled=false
            addInsideItemDecoration(7.px)
            addOutsideItemDecoration(7.px)
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvEditEmployee.setOnClickListener { startActivity(intentEmployeeManageActivity()) }
        mSimpleEmployeeListAdapter.addOnPagesUpdatedListener {
            // Hides the root, edit link included, when the adapter holds zero items. The root
            // shows again once a later update brings at least one item.
            binding.root.isVisible=mSimpleEmployeeListAdapter.itemCount>0
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        lifecycleScope.launch {
            // The collection runs until lifecycleScope is cancelled, passing every emitted list
            // value to submit.
            mEmployeeViewModel.simpleEmployeeList.collect(mSimpleEmployeeListAdapter::submit)
        }
    }

    override fun onFirstResume() {
        mEmployeeViewModel.simpleEmployeeList.emit()
    }
}
