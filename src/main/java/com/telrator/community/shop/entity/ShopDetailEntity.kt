/*
 * Holds a shop's details as getShopDetail returns them, with every field nullable. VIP state is
 * derived from the expiry fields, and weekday codes become dialog entries.
 */
package com.telrator.community.shop.entity

import com.telrator.community.base.dialog.DialogEntity

data class ShopDetailEntity(
    val id: String?,
    val merchantId: String?,
    val shopName: String?,
    val industryId: String?,
    val cateName: String?,
    val locationId: String?,
    val snippet: String?,
    val shopAddress: String?,
    val logo: String?,
    val businessLicenseImage: String?,
    val shopPhotoAlbum: String?,
    val checkStatus: String?,
    val shopStatus: String?,
    val errorMsg: String?,
    val businessWeek: String?,
    val businessBeginTime: String?,
    val businessEndTime: String?,
    val endDate: String?,
    val isExpire: String?,
) {
    /**
     * True whenever both expiry fields are present, whatever their values. For example, an endDate
     * with isExpire "1" still counts as having been a VIP.
     */
    val isWasVip: Boolean
        get() = endDate != null && isExpire != null

    /**
     * Any isExpire other than "1", such as "0", counts as active.
     */
    val isVip: Boolean
        get() = isWasVip && isExpire != "1"

    // Maps the comma-separated weekday numbers (1-7) to dialog entries with weekday names
    fun weekDialogEntity(): List<DialogEntity> =
        businessWeek?.split(",")?.map { week ->
            val value = when (week) {
                "1" -> "周一"
                "2" -> "周二"
                "3" -> "周三"
                "4" -> "周四"
                "5" -> "周五"
                "6" -> "周六"
                "7" -> "周日"
                else -> ""
            }
            // The raw code is kept as the key, and an unknown code still yields an entry with an
            // empty label.
            DialogEntity(week, value)
        } ?: emptyList()
}
