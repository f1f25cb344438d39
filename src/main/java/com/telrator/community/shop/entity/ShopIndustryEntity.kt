/*
 * Holds one industry category, with an optional parent id, unselected by default.
 */
package com.telrator.community.shop.entity

data class ShopIndustryEntity(
    val id: String,
    val pid: String?,
    val cateName: String,
    val pic: String,
    val isSelected: Boolean = false,
)
