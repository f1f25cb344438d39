/*
 * Declares suspend Retrofit endpoints for reading and changing a merchant's shop and account, each
 * wrapping its payload in ResponseEntity. POST bodies are raw RequestBody values built by callers,
 * so field names and encoding are decided outside this interface.
 */
package com.telrator.community.shop.api

import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.shop.entity.ShopDetailEntity
import com.telrator.community.shop.entity.ShopHomeEntity
import com.telrator.community.shop.entity.ShopIndustryEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * @描述 商家相关接口
 */

interface ShopApi {
    @GET("get/checkStatus")
    suspend fun getShopExamineResult(): ResponseEntity<String>

    /**
     * The value is appended to "open/shop" with no separator, so the caller must supply any slash
     * or suffix itself.
     */
    @POST("open/shop{value}")
    suspend fun openOrCloseShop(
        @Path("value") value: String,
    ): ResponseEntity<Unit>

    @POST("merchant/info")
    suspend fun getShopHome(
        @Body body: RequestBody,
    ): ResponseEntity<ShopHomeEntity>

    @POST("businessExamine/merchant/review")
    suspend fun reviewShop(
        @Body body: RequestBody,
    ): ResponseEntity<Unit>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and skip any path in
     * the base URL.
     */
    @GET("/getExpirationTime3")
    suspend fun getVipInfo(): ResponseEntity<Map<String, String>>

    @GET("service/category{id}")
    suspend fun getShopIndustry(@Path("id") id: String): ResponseEntity<List<ShopIndustryEntity>>

    @POST("save/shop")
    suspend fun createShop(@Body body: RequestBody): ResponseEntity<Unit>

    @POST("update/shop")
    suspend fun updateShop(@Body body: RequestBody): ResponseEntity<Unit>

    @GET("get/shop")
    suspend fun getShopDetail(): ResponseEntity<ShopDetailEntity>

    @POST("account/cancellation")
    suspend fun signOut(): ResponseEntity<Unit>
}
