/*
 * Turns the server's per-star count rows into a fixed six-entry filter list: "all" first, then
 * five stars down to one. Each row is a string map that holds "vote" and "vote_count". defaultItem
 * gives the same entries with zero counts.
 */
package com.telrator.community.evaluate.entity

import io.bridge.orDefault

data class EvaluateStartEntity(
    val countList: List<Map<String, String?>>,
    val favorable: String,
) {

    /**
     * Recomputed on each read, and a missing or non-numeric vote_count adds 0. For example, counts
     * "3", "x" and null give 3.
     */
    val allCount: Int
        get() = countList.sumOf { map -> map["vote_count"]?.toIntOrNull() ?: 0 }

    fun toItem(): List<Item> {
        // If rows repeat a vote key, the last row's count is kept. A row without a vote goes under
        // an empty key that no star entry looks up.
        val map = countList.associate { map ->
            (map["vote"] ?: "") to map["vote_count"]?.toIntOrNull().orDefault(0)
        }
        return buildList {
            // Only this entry starts selected. Stars that are absent from countList show 0.
            add(Item("-1", "全部", allCount, true))
            add(Item("5", "五星", map["5"] ?: 0, false))
            add(Item("4", "四星", map["4"] ?: 0, false))
            add(Item("3", "三星", map["3"] ?: 0, false))
            add(Item("2", "二星", map["2"] ?: 0, false))
            add(Item("1", "一星", map["1"] ?: 0, false))
        }
    }

    companion object {
        fun defaultItem(): List<Item> = buildList {
            // Unlike toItem, no entry here is selected, not even "all".
            add(Item("-1", "全部", 0, false))
            add(Item("5", "五星", 0, false))
            add(Item("4", "四星", 0, false))
            add(Item("3", "三星", 0, false))
            add(Item("2", "二星", 0, false))
            add(Item("1", "一星", 0, false))
        }
    }

    data class Item(
        val id: String,
        val text: String,
        val count: Int,
        val isSelected: Boolean,
    )
}
