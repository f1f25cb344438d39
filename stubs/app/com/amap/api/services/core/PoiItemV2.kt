// Part of the AMap search stand-in (see poisearch/PoiSearchV2): one place of its POI data file.
package com.amap.api.services.core

class PoiItemV2(
    val title: String,
    val snippet: String,
    val provinceCode: String,
    val provinceName: String,
    val cityCode: String,
    val cityName: String,
    val adCode: String,
    val adName: String,
    val latLonPoint: LatLonPoint
)
