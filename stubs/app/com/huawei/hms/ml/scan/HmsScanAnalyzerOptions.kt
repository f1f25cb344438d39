// Part of the ScanKit stand-in (see hmsscankit/ScanKitActivity): the code formats to look for.
package com.huawei.hms.ml.scan

class HmsScanAnalyzerOptions private constructor(val mode: Int) {
    class Creator {
        /**
         * No scan types can be set here; create always gives mode 0.
         */
        fun create() = HmsScanAnalyzerOptions(0)
    }
}
