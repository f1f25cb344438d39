/*
 * A message row for paging, diffed by id with only the read flag compared.
 */
package com.telrator.community.message.entity

import io.bridge.paging.PagingDiff

/**
 * One system message. isRead is "0" while unread; type "1"/"2" are orders from and to the
 * merchant (info is the order number), "3"/"4" bindings from and to the merchant.
 */
data class MessageEntity(
    val id: String,
    val type: String?,
    val title: String?,
    val info: String?,
    val messageBody: String?,
    val createDate: String?,
    val isRead: String?
) : PagingDiff {
    /**
     * Rows with the same id are the same item.
     */
    override fun getItemDiffFields(): List<Any?> = listOf(id)

    /**
     * Only isRead counts as a change, so a row redraws when it is read but not when only its title
     * changes.
     */
    override fun getContentDiffFields(): List<Pair<String, Any?>> = listOf("isRead" to isRead)
}
