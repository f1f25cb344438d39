// Stand-in for AMap's location SDK, which needs AMap's servers and a GPS device. The privacy
// calls record the user's consent; locating comes with the location picker.
package com.amap.api.location

import android.content.Context

class AMapLocationClient {

    companion object {
        @JvmStatic
        var isPrivacyShown = false
            private set

        @JvmStatic
        var isPrivacyAgreed = false
            private set

        @JvmStatic
        fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
            isPrivacyShown = isContains && isShow
        }

        @JvmStatic
        fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
            isPrivacyAgreed = isAgree
        }
    }
}
