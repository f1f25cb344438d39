// Part of the AMap location stand-in (see AMapLocationClient): one fix, errorCode 0 on success.
package com.amap.api.location

class AMapLocation(val errorCode: Int, val latitude: Double, val longitude: Double)
