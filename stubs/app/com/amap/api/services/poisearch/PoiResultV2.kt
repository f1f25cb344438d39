// Part of the AMap search stand-in (see PoiSearchV2).
package com.amap.api.services.poisearch

import com.amap.api.services.core.PoiItemV2

class PoiResultV2(val pois: ArrayList<PoiItemV2>)
