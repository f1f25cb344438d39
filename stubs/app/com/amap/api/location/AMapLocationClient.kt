// Stand-in for AMap's location SDK, which needs AMap's servers and a GPS device. The privacy
// calls record the user's consent. The device's position comes from a setting, the JVM property
// amap.location ("latitude,longitude"): a client's fix reports it, or error 12 (no location
// permission or source) while it is unset or unreadable.
package com.amap.api.location

import android.content.Context
import android.os.Handler
import android.os.Looper

class AMapLocationClient(private val context: Context) {

    /**
     * The option is kept but never read, so each startLocation gives one fix, while AMap's client
     * keeps reporting fixes at an interval unless isOnceLocation is set.
     */
    private var option = AMapLocationClientOption()
    private var listener: AMapLocationListener? = null
    private var isStarted = false

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    /** Reports one fix on the main looper, as the SDK does after locating. */
    fun startLocation() {
        isStarted = true
        Handler(Looper.getMainLooper()).post {
            if (isStarted) listener?.onLocationChanged(deviceLocation())
        }
    }

    fun stopLocation() {
        isStarted = false
    }

    /** Releases the client: it reports no more fixes. */
    fun onDestroy() {
        stopLocation()
        listener = null
    }

    private fun deviceLocation(): AMapLocation {
        val parts = System.getProperty("amap.location")?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
        return if (parts?.size == 2 && isPrivacyAgreed) AMapLocation(0, parts[0], parts[1]) else AMapLocation(12, 0.0, 0.0)
    }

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
