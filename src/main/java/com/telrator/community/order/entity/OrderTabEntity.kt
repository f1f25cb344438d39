/*
 * Plain value holder pairing three nullable strings with a selection flag.
 */
package com.telrator.community.order.entity

data class OrderTabEntity(
    val id: String?,
    val title: String?,
    val count: String?,
    val isSelected: Boolean
)
