// Stand-in for Huawei ScanKit's scanning screen: no camera or ScanKit here. What the camera would
// read is a setting, the JVM property scankit.code: with it set, the screen answers it as the scan
// result (extra "SCAN_RESULT", an HmsScan); without it, it closes as a cancelled scan.
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.huawei.hms.ml.scan.HmsScan

class ScanKitActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read anew at each start, so a test can change it between scans.
        val code = System.getProperty("scankit.code")
        if (code.isNullOrEmpty()) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra("SCAN_RESULT", HmsScan(code)))
        }
        finish()
    }
}
