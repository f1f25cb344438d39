/*
 * Answers opening-hours questions for one shop from its string fields. Each method splits
 * businessWeek on commas into day codes "1" to "7", meaning Monday to Sunday, and reads the begin
 * and end times as "hour:minute". Nothing is cached between calls, so the methods can run in any
 * order.
 */
package com.telrator.community.shop.entity

import com.telrator.community.base.dialog.DialogEntity
import io.bridge.getDayOfWeekInt
import io.bridge.setHourOfDay
import io.bridge.setMinute
import java.util.Calendar

data class ShopHomeEntity(
    val id: String?,
    val imId: String?,
    val phone: String?,
    val shopName: String?,
    val storeIntroduction: String?,
    val storeRating: String?,
    val labelIds: String?,
    val businessWeek: String?,
    val businessBeginTime: String?,
    val businessEndTime: String?,
    val locationId: String?,
    val snippet: String?,
    val shopAddress: String?,
    val nowDate: String?,
    val shopPhotoAlbum: String?,
    val cateName: String?,
    val isSelf: String?,
) {
    /**
     * Returns true only if the reference day's code is listed in businessWeek and the reference
     * time lies strictly between that day's opening and closing times.
     */
    fun isWorking(): Boolean {
        val cal = Calendar.getInstance()
        // nowDate is read as epoch milliseconds, and null or non-numeric text falls back to the
        // device clock.
        cal.timeInMillis = nowDate?.toLongOrNull() ?: System.currentTimeMillis()
        val week = businessWeek?.split(",") ?: emptyList()
        val weekInt = cal.getDayOfWeekInt()
        if (week.contains(weekInt.toString())) {
            // The bounds take their date from cal, so from nowDate when it is given; a missing or
            // non-numeric hour or minute becomes 0.
            val calBegin = cal.clone() as Calendar
            val beginTime = businessBeginTime?.split(":") ?: emptyList()
            calBegin.setHourOfDay(beginTime.getOrNull(0)?.toIntOrNull() ?: 0)
            calBegin.setMinute(beginTime.getOrNull(1)?.toIntOrNull() ?: 0)

            val calEnd = cal.clone() as Calendar
            val endTime = businessEndTime?.split(":") ?: emptyList()
            calEnd.setHourOfDay(endTime.getOrNull(0)?.toIntOrNull() ?: 0)
            calEnd.setMinute(endTime.getOrNull(1)?.toIntOrNull() ?: 0)

            // Both tests are strict: with hours 09:00 to 18:00, a listed day at 12:00 gives true
            // and at 20:00 gives false.
            if (cal.after(calBegin) && cal.before(calEnd)) {
                return true
            }
        }
        return false
    }

    fun dataString(): String {
        val week = businessWeek?.split(",") ?: emptyList()
        // The size tests count entries, duplicates included, so "1,2,3,4,5" gives the workday
        // label and "6,7" the rest-day label.
        val styleWeek = if (week.size == 7) {
            "工作日+休息日"
        } else if (week.size == 5 && !week.contains("6") && !week.contains("7")) {
            "工作日"
        } else if (week.size == 2 && week.contains("6") && week.contains("7")) {
            "休息日"
        } else {
            // Any other set names each code on its own, and an unknown code becomes an empty name,
            // so "1,9" gives "周一,".
            week.joinToString(",") { weekStr ->
                when (weekStr) {
                    "1" -> "周一"
                    "2" -> "周二"
                    "3" -> "周三"
                    "4" -> "周四"
                    "5" -> "周五"
                    "6" -> "周六"
                    "7" -> "周日"
                    else -> ""
                }
            }
        }
        val begin = businessBeginTime?.split(":")
        val end = businessEndTime?.split(":")
        // A null time prints as "null:null", and the result always ends with a space.
        return "$styleWeek ${begin?.getOrNull(0)}:${begin?.getOrNull(1)} - ${end?.getOrNull(0)}:${end?.getOrNull(1)} "
    }

    fun weekDialogEntity(): List<DialogEntity> {
        // A null businessWeek gives an empty list; otherwise there is one entry per code, with
        // order and duplicates kept and each code passed with its day name.
        val week = businessWeek?.split(",") ?: return emptyList()
        return week.map {
            DialogEntity(
                it, when (it) {
                    "1" -> "周一"
                    "2" -> "周二"
                    "3" -> "周三"
                    "4" -> "周四"
                    "5" -> "周五"
                    "6" -> "周六"
                    "7" -> "周日"
                    else -> ""
                }
            )
        }
    }
}
