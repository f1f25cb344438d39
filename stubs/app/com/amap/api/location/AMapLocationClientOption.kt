// Part of the AMap location stand-in (see AMapLocationClient).
package com.amap.api.location

class AMapLocationClientOption {
    var isOnceLocation: Boolean = false
}
