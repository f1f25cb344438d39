/*
 * Wraps AMap SDK calls in Context extension functions that report results through a success
 * callback or a failure callback carrying a message string. One function asks for a single
 * location fix and releases its client as soon as the first result arrives. The other two run
 * paged POI searches, one around a point and one by keyword. All three run asynchronously, and
 * each call builds its own client or search object, so calls share no state.
 */
package com.telrator.community.map

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2

/*
    单次定位
 */
fun Context.oneLocation(
    onFailure: (errorString: String) -> Unit = {},
    onSuccessful: (location: AMapLocation) -> Unit
) {
    // A new client is made on every call and destroyed inside its own listener, so each client
    // serves exactly one fix.
    val locationClient = AMapLocationClient(this)
    val locationOption = AMapLocationClientOption()
    /*
        设置单次定位
     */
    locationOption.isOnceLocation = true
    /*
        设置选项
     */
    locationClient.setLocationOption(locationOption)
    /*
        设置监听器
     */
    locationClient.setLocationListener {
        /*
            停止定位
         */
        locationClient.stopLocation()
        // The client is stopped and destroyed before the result is handled, so it is released even
        // if a callback throws, and callbacks must not reuse it.
        locationClient.onDestroy()
        /*
            分析结果
         */
        if (it == null)
            // A null result is reported with the literal text "null" and not a mapped message.
            onFailure("null")
        else if (it.errorCode == 0) {
            onSuccessful(it)
        } else {
            val errText = "定位失败"
            // Any nonzero code goes through the table below: code 12 gives the permission prompt,
            // code 6 reuses errText, and an unlisted code such as 4 gives "未知错误".
            onFailure(
                with(it.errorCode) {
                when (this) {
                    6 -> errText
                    2 -> "请重新尝试定位"
                    18 -> "定位失败，由于手机WIFI功能被关闭同时设置为飞行模式"
                    19 -> "定位失败，由于手机没插sim卡且WIFI功能被关闭"
                    12 -> "请在设备中开启app的定位权限"
                    14 -> "GPS 定位失败，由于设备当前 GPS 状态差。"
                    13 -> "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用。"
                    else -> "未知错误"
                }
            })
        }
    }
    /*
        开始定位
     */
    locationClient.startLocation()
}

/*
    周边检索
 */
fun Context.searchNearby(
    pageNo: Int,
    latLonPoint: LatLonPoint,
    onFailure: (errorString: String) -> Unit = {},
    onSuccessful: (poiItemList: List<PoiItemV2>) -> Unit
) {
    // Keyword, category and city are all null, so only the bound set below narrows the search;
    // pageNo is passed through unchanged.
    var query = PoiSearchV2.Query(null, null, null).apply {
        // 每页结果数
        pageSize = 20
        // 页码
        pageNum = pageNo
    }

    val poiSearch = PoiSearchV2(this, query)

    poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
        // Only rcode 1000 counts as success; any other code goes through the same message table as
        // oneLocation.
        override fun onPoiSearched(result: PoiResultV2, rcode: Int) {
            // 1000 表示检索成功
            if (rcode == 1000) {
                onSuccessful(result.pois)
            } else {
                val errText = "定位失败"
                onFailure(
                    with(rcode) {
                    when (this) {
                        6 -> errText
                        2 -> "请重新尝试定位"
                        18 -> "定位失败，由于手机WIFI功能被关闭同时设置为飞行模式"
                        19 -> "定位失败，由于手机没插sim卡且WIFI功能被关闭"
                        12 -> "请在设备中开启app的定位权限"
                        14 -> "GPS 定位失败，由于设备当前 GPS 状态差。"
                        13 -> "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用。"
                        else -> "未知错误"
                    }
                })
            }
        }

        // No single-item lookups are made here, so this callback does nothing.
        override fun onPoiItemSearched(item: PoiItemV2?, rcode: Int) {}
    })
    //构造 PoiSearchV2.SearchBound
    val bound = PoiSearchV2.SearchBound(latLonPoint, 1000)
    // The bound uses radius 1000 around latLonPoint and must be set before searchPOIAsyn starts
    // the query.
    poiSearch.bound = bound
    //异步搜索
    poiSearch.searchPOIAsyn()
}

/**
 * Runs a keyword search with no bound set, so this code does not limit results to an area; paging
 * works as in searchNearby.
 */
fun Context.searchKeyword(
    pageNo: Int,
    keyword: String,
    onFailure: (errorString: String) -> Unit = {},
    onSuccessful: (poiItemList: List<PoiItemV2>) -> Unit
) {
    // 搜索
    var query = PoiSearchV2.Query(keyword, null, null).apply {
        // 每页结果数
        pageSize = 20
        // 页码
        pageNum = pageNo
    }

    val poiSearch = PoiSearchV2(this, query)

    poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
        // Success and failure are handled just as in searchNearby.
        override fun onPoiSearched(result: PoiResultV2, rcode: Int) {
            // 1000 表示检索成功
            if (rcode == 1000) {
                onSuccessful(result.pois)
            } else {
                val errText = "定位失败"
                onFailure(
                    with(rcode) {
                    when (this) {
                        6 -> errText
                        2 -> "请重新尝试定位"
                        18 -> "定位失败，由于手机WIFI功能被关闭同时设置为飞行模式"
                        19 -> "定位失败，由于手机没插sim卡且WIFI功能被关闭"
                        12 -> "请在设备中开启app的定位权限"
                        14 -> "GPS 定位失败，由于设备当前 GPS 状态差。"
                        13 -> "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用。"
                        else -> "未知错误"
                    }
                })
            }
        }

        // Left empty because only page searches are issued.
        override fun onPoiItemSearched(item: PoiItemV2?, rcode: Int) {}
    })
    //异步搜索
    poiSearch.searchPOIAsyn()
}
