/*
 * Uploads a chosen POI to the server as a location. The shared flow provider takes a PoiItemV2 and
 * flattens its province, city and district codes and names, its coordinates, title and snippet
 * into a JSON body. It posts that body through mapApi.
 */
package com.telrator.community.map.viewmodel

import com.amap.api.services.core.PoiItemV2
import com.telrator.community.base.viewmodel.BaseViewModel
import com.telrator.community.map.api.mapApi
import io.bridge.FlowProvider
import io.bridge.buildSharedFlowProvider
import io.bridge.jsonStringOf

/**
 * 搜索定位视图模型
 */
class SearchLocationViewModel : BaseViewModel() {

    /**
     * 上传定位
     */
    val uploadLocation: FlowProvider<PoiItemV2, Pair<PoiItemV2, String>> = buildSharedFlowProvider { poiItem: PoiItemV2 ->
        val param = jsonStringOf(
            "provinceCode" to poiItem.provinceCode,
            "provinceName" to poiItem.provinceName,
            "cityCode" to poiItem.cityCode,
            "cityName" to poiItem.cityName,
            "adCode" to poiItem.adCode,
            "adName" to poiItem.adName,
            "latitude" to poiItem.latLonPoint.latitude,
            "longitude" to poiItem.latLonPoint.longitude,
            "title" to poiItem.title,
            "snippet" to poiItem.snippet
        )
        val result = mapApi.uploadLocation(param.toRequestBody()).toResultOrThrow()
        // Emits the original POI together with the server's string, so observers know which
        // location the result belongs to.
        poiItem to result
    }

}
