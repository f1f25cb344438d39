/*
 * Pairs an Int image value with three non-null text lines.
 */
package com.telrator.community.vip.entity.data

data class VipEquityData(
    val image: Int,
    val tips1: String,
    val tips2: String,
    val tips3: String,
)
