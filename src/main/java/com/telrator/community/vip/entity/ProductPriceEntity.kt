/*
 * Pairs a product id with a nullable type and price, both kept as strings.
 */
package com.telrator.community.vip.entity

data class ProductPriceEntity(
    val id: String,
    val type: String?,
    val price: String?,
)
