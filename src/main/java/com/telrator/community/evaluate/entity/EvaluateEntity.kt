/*
 * Models one evaluation so it can be passed between Android components as a Parcelable and
 * compared by the paging library. Items are matched by id alone. For content comparison, only the
 * like count, the like flag, the review count and the shop reply are listed.
 */
package com.telrator.community.evaluate.entity

import android.os.Parcelable

import io.bridge.paging.PagingDiff

import kotlinx.parcelize.Parcelize

/**
 * businessIcon and businessContent are the only var fields. reviewCount and likeCount default to 0
 * when the constructor is called without them.
 */
@Parcelize
data class EvaluateEntity(
    val id: String?,
    val orderId: String?,
    val vote: String?,
    val content: String?,
    val evaluateImg: String?,
    val type: String?,
    val evaluateType: String?,//评价类型
    val isAnonymous: String?,
    val linkId: String?,
    val serviceTitle: String?,
    val nickname: String?,
    val avatar: String?,
    val createDate: String?,
    var businessIcon: String?,
    var businessContent: String?,
    val reviewCount: Int = 0,
    val isLike: String?,
    val likeCount: Int = 0,
    val shopReview: String?,
) : Parcelable, PagingDiff {

    /**
     * 条目比较id
     */
    override fun getItemDiffFields(): List<Any?> = listOf(id)

    /**
     * 条目内容比较
     */
    override fun getContentDiffFields(): List<Pair<String, Any?>> = listOf(
        "like" to likeCount,
        "like" to isLike,
        "reviewCount" to reviewCount,
       "shopReview" to shopReview,
    )
}
