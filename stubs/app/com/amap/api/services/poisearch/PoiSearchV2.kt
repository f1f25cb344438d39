// Stand-in for AMap's POI search, which needs AMap's servers. It searches for real over a small
// POI data file (stubs/data/com/amap/api/services/pois.tsv): a keyword matches the name or the
// address, a bound keeps the places within its radius, nearest first, and results come a page at
// a time (pageNum from 1). The listener is called on the main looper with code 1000.
package com.amap.api.services.poisearch

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class PoiSearchV2(private val context: Context, private val query: Query) {

    class Query(val query: String?, val ctgr: String?, val city: String?) {
        var pageSize: Int = 20
        var pageNum: Int = 1
    }

    class SearchBound(val center: LatLonPoint, val radiusInMeters: Int)

    interface OnPoiSearchListener {
        fun onPoiSearched(result: PoiResultV2, rcode: Int)
        fun onPoiItemSearched(item: PoiItemV2?, rcode: Int)
    }

    private var listener: OnPoiSearchListener? = null

    var bound: SearchBound? = null

    fun setOnPoiSearchListener(listener: OnPoiSearchListener) {
        this.listener = listener
    }

    fun searchPOIAsyn() {
        val keyword = query.query?.trim().orEmpty()
        // ctgr is ignored, while AMap limits results to that POI type; and a city here drops all
        // other places, while AMap by default only ranks that city first.
        var found = places.filter {
            (keyword.isEmpty() || it.title.contains(keyword) || it.snippet.contains(keyword)) &&
                    (query.city.isNullOrEmpty() || it.cityName.contains(query.city) || it.cityCode == query.city)
        }
        bound?.let { b ->
            found = found.map { it to distance(b.center, it.latLonPoint) }
                .filter { it.second <= b.radiusInMeters }
                .sortedBy { it.second }
                .map { it.first }
        }
        val page = found.drop((query.pageNum - 1).coerceAtLeast(0) * query.pageSize).take(query.pageSize)
        Handler(Looper.getMainLooper()).post { listener?.onPoiSearched(PoiResultV2(ArrayList(page)), 1000) }
    }

    companion object {
        private val places: List<PoiItemV2> by lazy {
            val stream = PoiSearchV2::class.java.getResourceAsStream("/com/amap/api/services/pois.tsv")
                ?: return@lazy emptyList()
            stream.bufferedReader().readLines().drop(1).filter { it.isNotBlank() }.map { line ->
                val f = line.split("\t")
                PoiItemV2(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], LatLonPoint(f[8].toDouble(), f[9].toDouble()))
            }
        }

        /** Metres between two points on the earth's surface. */
        fun distance(a: LatLonPoint, b: LatLonPoint): Double {
            val rad = Math.PI / 180
            val h = sin((b.latitude - a.latitude) * rad / 2).pow(2) +
                    cos(a.latitude * rad) * cos(b.latitude * rad) * sin((b.longitude - a.longitude) * rad / 2).pow(2)
            return 2 * 6_371_000 * asin(sqrt(h))
        }
    }
}
