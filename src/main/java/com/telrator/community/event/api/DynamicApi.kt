/*
 * Declares the Retrofit endpoints for deleting, publishing, paging through and fetching single
 * dynamics, each as a suspend call whose reply is wrapped in ResponseEntity; callers reach them
 * through the lazy dynamicApi instance.
 */
package com.telrator.community.event.api

import com.telrator.community.base.entity.PageEntity
import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.event.entity.DynamicEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DynamicApi {

    /**
     * The id is its own path segment after "info", and Retrofit URL-encodes it.
     */
    @POST("del/activity/info/{id}")
    suspend fun deleteDynamic(
        @Path("id") id: String
    ): ResponseEntity<Unit>

    /**
     * The caller builds the RequestBody and picks its content type, and the reply carries no
     * payload.
     */
    @POST("publish/activity/info")
    suspend fun publishDynamic(
        @Body body: RequestBody
    ): ResponseEntity<Unit>

    /**
     * Paging is driven by the caller, e.g. current=2&pageSize=10 is sent as query parameters.
     */
    @GET("list/my/activity")
    suspend fun getDynamicList(
        @Query("current") current: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseEntity<PageEntity<DynamicEntity>>

    /**
     * Unlike deleteDynamic, the id travels as a query parameter.
     */
    @GET("detail/activity/info")
    suspend fun dynamicDetail(
        @Query("id") id: String
    ): ResponseEntity<DynamicEntity>
}
