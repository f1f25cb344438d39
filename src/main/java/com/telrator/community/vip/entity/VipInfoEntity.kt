/*
 * Holds nullable shop and membership fields, from which past and current VIP status are derived.
 */
package com.telrator.community.vip.entity

data class VipInfoEntity(
    val shopName: String?,
    val shopPhotoAlbum: String?,
    val endDate: String?,
    val isExpire: String?,
) {
    val isWasVip: Boolean
        get() = endDate != null && isExpire != null

    /**
     * Example: endDate set and isExpire "0" gives true; isExpire "1" gives false.
     */
    val isVip: Boolean
        get() = isWasVip && isExpire != "1"
}
