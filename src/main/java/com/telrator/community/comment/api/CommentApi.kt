/*
 * Declares the suspending Retrofit endpoints for comments. Fetching a page of order comments and
 * posting a comment both take a prebuilt request body, while liking puts the id in the URL path.
 */
package com.telrator.community.comment.api

import com.telrator.community.base.entity.PageEntity
import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.comment.entity.CommentEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface CommentApi {

    @POST("merchantComment/getMerchantOrderCommentList")
    suspend fun getCommentList(@Body body: RequestBody): ResponseEntity<PageEntity<CommentEntity>>

    @POST("merchantComment/addMerchantComment")
    suspend fun doComment(@Body body: RequestBody): ResponseEntity<Unit>

    @FormUrlEncoded
    @POST("do/like/{id}")
    suspend fun doLike(
        @Path("id") id: String,
        @Field("type") type: Int = 3
    ): ResponseEntity<Unit>
}
