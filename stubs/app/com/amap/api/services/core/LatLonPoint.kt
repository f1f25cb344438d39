// Part of the AMap search stand-in (see poisearch/PoiSearchV2).
package com.amap.api.services.core

class LatLonPoint(val latitude: Double, val longitude: Double)
