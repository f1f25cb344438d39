/*
 * Holds one service listing's raw string fields and derives display values from them: whether it
 * is open now, a readable schedule line, and dialog entries for weekdays and options. week is a
 * comma list of day numbers "1"–"7", beginTime/endTime are "hour:minute" strings, and
 * optionId/optionName are parallel comma lists matched by position. As a PagingDiff it exposes id
 * for item identity and isOpen plus serviceCover for content comparison.
 */
package com.telrator.community.service.entity

import com.telrator.community.base.dialog.DialogEntity
import io.bridge.getDayOfWeekInt
import io.bridge.paging.PagingDiff
import io.bridge.setHourOfDay
import io.bridge.setMinute
import java.util.Calendar

data class ServiceDetailEntity(
    val id: String?,
    val pic: String?,
    val cateName: String?,
    val userId: String?,
    val userIdentity: String?,
    val serviceIdentity: String?,
    val extendMerchantId: String?,
    val serviceTitle: String?,
    val storeRating: String?,
    val appointment: String?,
    val canHome: String?,
    val serviceDoorPrice: String?,
    val industryId: String?,
    val optionId: String?,
    val locationId: String?,
    val snippet: String?,
    val optionName: String?,
    val price: String?,
    val completeOrderCount: String?,
    val distance: String?,
    val shopName: String?,
    val detail: String?,
    val image: String?,
    val serviceCover: String?,
    val isOpen: String?,
    val servicePhone: String?,
    val week: String?,
    val beginTime: String?,
    val endTime: String?,
    val nowDate: String?,
) : PagingDiff {
    /*营业中/营业外*/
    fun isWorking(): Boolean {
        val now = Calendar.getInstance()
        // nowDate is read as epoch milliseconds when it parses; otherwise the device clock is
        // used.
        nowDate?.toLongOrNull()?.let { now.timeInMillis = it } ?: now.setTimeInMillis(System.currentTimeMillis())
        val weeks: List<String> = week?.split(",") ?: emptyList()
        // Today's number from getDayOfWeekInt must appear literally in the week list, so its
        // numbering has to match the "1"–"7" codes used below.
        if (weeks.contains(now.getDayOfWeekInt().toString())) {
            // Cloning keeps today's date, so only hour and minute move; a missing or unparsable
            // part becomes 0.
            val begin = now.clone() as Calendar
            val beginHM = beginTime?.split(":") ?: emptyList()
            begin.setHourOfDay(beginHM.getOrNull(0)?.toIntOrNull() ?: 0)
            begin.setMinute(beginHM.getOrNull(1)?.toIntOrNull() ?: 0)
            val end = now.clone() as Calendar
            val endHM = endTime?.split(":") ?: emptyList()
            end.setHourOfDay(endHM.getOrNull(0)?.toIntOrNull() ?: 0)
            end.setMinute(endHM.getOrNull(1)?.toIntOrNull() ?: 0)
            // Both bounds are exclusive. With 09:00–18:00, 12:30 gives true and exactly 09:00
            // gives false. An end earlier than begin, as in 22:00–02:00, never matches.
            return now > begin && now < end
        }
        return false
    }

    /*转换date入参数据*/
    fun dataString(): String {
        val weeks: List<String> = week?.split(",") ?: emptyList()
        // The shortcuts go by entry count. "1,2,3,4,5" gives 工作日, "6,7" gives 休息日, and "1,3" falls
        // through to 周一,周三. Unknown codes become empty names between the commas.
        val weekF: String = when {
            weeks.size == 7 -> "工作日+休息日"
            weeks.size == 5 && !weeks.contains("6") && !weeks.contains("7") -> "工作日"
            weeks.size == 2 && weeks.contains("6") && weeks.contains("7") -> "休息日"
            else -> weeks.joinToString(separator = ",") {
                when (it) {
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
        val beHm = beginTime?.split(":")
        val enHm = endTime?.split(":")
        // A null beginTime or endTime prints as "null:null", and the trailing space stays in the
        // result.
        return "$weekF ${beHm?.getOrNull(0)}:${beHm?.getOrNull(1)} - ${enHm?.getOrNull(0)}:${enHm?.getOrNull(1)} "
    }

    /*转换week入参数据*/
    fun weekDialogEntity(): List<DialogEntity> {
        // A null week returns an empty list here, while dataString still builds its text.
        val weeks: List<String> = week?.split(",") ?: return emptyList()
        return weeks.map { weekItem ->
            val weekName: String = when (weekItem) {
                "1" -> "周一"
                "2" -> "周二"
                "3" -> "周三"
                "4" -> "周四"
                "5" -> "周五"
                "6" -> "周六"
                "7" -> "周日"
                else -> ""
            }
            DialogEntity(weekItem, weekName)
        }
    }

    /*转换option入参数据*/
    fun optionDialogEntity(): List<DialogEntity> {
        val options: List<String> = optionId?.split(",") ?: emptyList()
        val optionNames: List<String> = optionName?.split(",") ?: emptyList()
        val dialogs = ArrayList<DialogEntity>()
        // The option ids set the length. If there are fewer names, the missing ones become "".
        for (index in options.indices) {
            val option: String? = options.getOrNull(index)
            val optionName: String? = optionNames.getOrNull(index)
            dialogs.add(DialogEntity(option ?: "", optionName ?: ""))
        }
        return dialogs
    }

    /**
     * Only changes to these two fields count as changed content, so edits elsewhere may not
     * refresh a shown item.
     */
    override fun getContentDiffFields(): List<Pair<String, Any?>> {
        return listOf("isOpen" to isOpen, "serviceCover" to serviceCover)
    }

    override fun getItemDiffFields(): List<Any?> {
        return listOf(id)
    }
}
