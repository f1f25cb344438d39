/*
 * Feeds MineServiceListViewModel's simpleServiceList flow into the adapter. collectFlow collects
 * it in lifecycleScope, onFirstResume asks for the first load, and coming back through mLauncher
 * asks again. The more/less toggle only flips the adapter's showAll flag, so it never makes a
 * request.
 */
package com.telrator.community.service.view

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrator.community.base.route.intentServiceDetailActivity
import com.telrator.community.base.route.intentServiceListActivity
import com.telrator.community.base.view.BaseFragment
import com.telrator.community.service.adapter.SimpleServiceListAdapter
import com.telrator.community.service.databinding.FragmentSimpleServiceListBinding
import com.telrator.community.service.viewmodel.MineServiceListViewModel
import io.bridge.addInsideItemDecoration
import io.bridge.launcherForStartActivityForResult
import io.bridge.paging.emit
import io.bridge.px
import io.bridge.setOnNoDoubleClickListener
import kotlinx.coroutines.launch

/**
 * The services section of the shop home: three of the merchant's services, or all after "more";
 * a row opens its detail and "管理" the service list, which reloads the section on return.
 */
class SimpleServiceListFragment : BaseFragment<FragmentSimpleServiceListBinding>() {

    private val mServiceListViewModel by viewModels<MineServiceListViewModel>()
    internal val mSimpleServiceListAdapter = SimpleServiceListAdapter()

    /**
     * The block ignores the result, so coming back from the service list in any way reloads the
     * section.
     */
    private val mLauncher = launcherForStartActivityForResult {
        mServiceListViewModel.simpleServiceList.emit()
    }

    override fun initView() {
        super.initView()
        binding.rvService.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mSimpleServiceListAdapter
            // The list sits inside the page's scrolling parent, so it does not scroll by itself.
            isNestedScrollingEnabled = false
            addInsideItemDecoration(7.px)
        }
    }

    override fun initEvent() {
        super.initEvent()
        mSimpleServiceListAdapter.setOnItemClickListener { item ->
            startActivity(intentServiceDetailActivity(item.id.orEmpty()))
        }
        binding.tvAction.setOnNoDoubleClickListener {
            // Only the flag flips: the rows already loaded are shown in full or cut back, with no
            // new request.
            mSimpleServiceListAdapter.showAll = !mSimpleServiceListAdapter.showAll
        }
        binding.tvEditService.setOnNoDoubleClickListener {
            mLauncher.launch(intentServiceListActivity())
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        lifecycleScope.launch {
            mServiceListViewModel.simpleServiceList.collect { mSimpleServiceListAdapter.submit(it) }
        }
    }

    override fun onFirstResume() {
        // Loads once, on the first resume. Later resumes do not reload; only a return through
        // mLauncher does.
        mServiceListViewModel.simpleServiceList.emit()
    }
}
