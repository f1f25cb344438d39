package com.telrator.community.manager.view

import android.graphics.Color
import android.view.View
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

class ManagerFragment : BaseFragment<FragmentManagerBinding>() {
    override fun initView() {
        super.initView()
        registerOnSystemUiChangeCallback {
            binding.root.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }

        // Each view gets its own built drawable, so none is shared between the three.
        binding.llService.background = ShapeDrawableBuilder().apply { color(Color.WHITE); corners(7.px) }.build()
        binding.llEvent.background = ShapeDrawableBuilder().apply { color(Color.WHITE); corners(7.px) }.build()
        binding.llEmployee.background = ShapeDrawableBuilder().apply { color(Color.WHITE); corners(7.px) }.build()
    }

    override fun initEvent() {
        super.initEvent()

        // Each listener keeps its own lastClick, so the 100 ms window applies to one button only.
        // lastClick starts at 0, so the first tap always passes.
        binding.tvEvent.setOnClickListener (object :View.OnClickListener{
            var lastClick = 0L
            override fun onClick(v: View?) {
                val currentMills = System.currentTimeMillis()
                // Taps within 100 ms of the last accepted tap are dropped. With an accepted tap at
                // 1000, a tap at 1080 is ignored (80 ≤ 100) and one at 1101 opens the screen.
                // lastClick changes only on accepted taps, so a dropped tap does not extend the
                // window.
                if(currentMills - lastClick > 100) {
                    lastClick = currentMills
                    startActivity(intentEventListActivity())
                }
            }
        })

        binding.tvEvaluate.setOnClickListener (object :View.OnClickListener{
            var lastClick = 0L
            override fun onClick(v: View?) {
                val currentMills = System.currentTimeMillis()
                if(currentMills - lastClick > 100) {
                    lastClick = currentMills
                    startActivity(intentEvaluateListActivity())
                }
            }
        })

        binding.tvService.setOnClickListener (object :View.OnClickListener{
            var lastClick = 0L
            override fun onClick(v: View?) {
                val currentMills = System.currentTimeMillis()
                if(currentMills - lastClick > 100) {
                    lastClick = currentMills
                    startActivity(intentServiceListActivity())
                }
            }
        })

        binding.tvEmployee.setOnClickListener (object :View.OnClickListener{
            var lastClick = 0L
            override fun onClick(v: View?) {
                val currentMills = System.currentTimeMillis()
                if(currentMills - lastClick > 100) {
                    lastClick = currentMills
                    startActivity(intentEmployeeManageActivity())
                }
            }
        })
    }

    override fun onFirstResume() {

    }
}
