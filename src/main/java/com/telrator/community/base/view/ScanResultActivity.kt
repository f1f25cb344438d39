/*
 * Shows a scan result string passed in through the launching intent, with the toolbar padded below
 * the system bars. The companion's start method builds that intent and launches the screen.
 */
package com.telrator.community.base.view

import android.content.Context
import android.content.Intent
import com.telrator.community.base.databinding.ActivityScanResultBinding
import io.bridge.appendSystemUiTopPadding
import io.bridge.immersionSystemBars
import io.bridge.registerOnSystemUiChangeCallback

class ScanResultActivity : BaseActivity<ActivityScanResultBinding>() {

    override fun init() {}

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // The "result" key must match the one start writes, or the text stays empty.
        binding.tvResult.text = intent.getStringExtra("result")
        // Top padding is applied again on every system UI change, so the toolbar stays clear of
        // the bars once immersionSystemBars takes effect.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
        }
    }

    companion object {
        fun start(
            context: Context,
            result: String
        ) {
            val intent = Intent(context, ScanResultActivity::class.java)
                .putExtra("result", result)
            context.startActivity(intent)
        }
    }

}
