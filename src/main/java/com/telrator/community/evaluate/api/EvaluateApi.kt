/*
 * Declares the Retrofit endpoints for evaluations: list, star counts, liking and detail. Each call
 * is a suspend POST whose result comes wrapped in ResponseEntity. The list and count calls send a
 * request body that the caller builds. The like and detail calls put the id into the URL path
 * instead.
 */
package com.telrator.community.evaluate.api

import com.telrator.community.base.entity.PageEntity
import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.evaluate.entity.EvaluateEntity
import com.telrator.community.evaluate.entity.EvaluateStartEntity

import kotlin.Unit

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Only doLike sends a form field, and its type defaults to 2 when the caller leaves it out.
 */
interface EvaluateApi {

    /**
     * 获取评价列表
     */
    @POST("merchantEvaluate/getList")
    suspend fun getEvaluateList(@Body body: RequestBody): ResponseEntity<PageEntity<EvaluateEntity>>

    /**
     * 获取评价数量
     */
    @POST("merchantEvaluate/getCount")
    suspend fun getEvaluateListCount(@Body body: RequestBody): ResponseEntity<EvaluateStartEntity>

    /**
     * 评价点赞
     */
    @FormUrlEncoded
    @POST("do/like/{id}")
    suspend fun doLike(
        @Path("id") id: String,
        @Field("type") type: Int = 2,
    ): ResponseEntity<Unit>

    /**
     * 查看评价详情
     */
    @POST("evaluate/detail/{id}")
    suspend fun getEvaluateDetail(@Path("id") id: String): ResponseEntity<EvaluateEntity>
}
