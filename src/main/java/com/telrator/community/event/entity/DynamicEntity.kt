/*
 * Models a dynamic returned by DynamicApi and tells the paging diff how to match and compare
 * entries.
 */
package com.telrator.community.event.entity

import io.bridge.paging.PagingDiff

data class DynamicEntity(
    val id: String,
    val activityImg: String?,
    val associationServiceId: String?,
    val merchantServiceInfoListVOS: List<Item>?,
    val detail: String?,
    val title: String?,
    val locationId: String?,
    val snippet: String?,
    val createDate: String?,
    val shopName: String?
) : PagingDiff {
    data class Item(
        val cateName: String?
    )

    /**
     * Entries match by id alone.
     */
    override fun getItemDiffFields(): List<Any?> {
        return listOf(id)
    }

    /**
     * Only these three fields, keyed by property name, count as content changes, so an edit to
     * only detail or createDate doesn't.
     */
    override fun getContentDiffFields(): List<Pair<String,Any?>> {
        return listOf(::title.name to title, ::snippet.name to snippet, ::activityImg.name to activityImg)
    }
}
