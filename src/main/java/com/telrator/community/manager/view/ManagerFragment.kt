/*
 * Shows the manager home screen. The root view is padded for the system bars, three panels get
 * white rounded backgrounds, and four text buttons each open a different list or management
 * screen.
 */
package com.telrator.community.manager.view

import android.graphics.Color
import com.telrator.community.base.route.intentEmployeeManageActivity
import com.telrator.community.base.route.intentEvaluateListActivity
import com.telrator.community.base.route.intentEventListActivity
import com.telrator.community.base.route.intentServiceListActivity
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.view.BaseFragment
import com.telrator.community.manager.databinding.FragmentManagerBinding
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setOnNoDoubleClickListener

class ManagerFragment : BaseFragment<FragmentManagerBinding>() {
    override fun initView() {
        super.initView()
        // The padding is applied each time this callback fires, not set once during initView.
        registerOnSystemUiChangeCallback {
            binding.root.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }

        // Each panel gets its own builder and drawable, so the three backgrounds share no drawable
        // state.
        binding.llService.background = ShapeDrawableBuilder().apply { color(Color.WHITE); corners(7.px) }.build()
        binding.llEvent.background = ShapeDrawableBuilder().apply { color(Color.WHITE); corners(7.px) }.build()
        binding.llEmployee.background = ShapeDrawableBuilder().apply { color(Color.WHITE); corners(7.px) }.build()
    }

    override fun initEvent() {
        super.initEvent()

        // Each button keeps its own 100 ms window; taps within it are dropped.
        binding.tvEvent.setOnNoDoubleClickListener {
            // The activity is opened with startActivity, so no result comes back to this fragment.
            startActivity(intentEventListActivity())
        }

        binding.tvEvaluate.setOnNoDoubleClickListener {
            startActivity(intentEvaluateListActivity())
        }

        binding.tvService.setOnNoDoubleClickListener {
            startActivity(intentServiceListActivity())
        }

        binding.tvEmployee.setOnNoDoubleClickListener {
            startActivity(intentEmployeeManageActivity())
        }
    }

    override fun onFirstResume() {

    }
}
