// Part of the AMap location stand-in (see AMapLocationClient).
package com.amap.api.location

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}
