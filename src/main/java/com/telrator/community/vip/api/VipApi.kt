/*
 * Declares suspend Retrofit endpoints for VIP expiry, shop details, payment, product price,
 * payment result queries and a name lookup by code. Path values are appended with no separator, so
 * id 3 requests getProductPrice3.
 */
package com.telrator.community.vip.api

import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.vip.entity.ProductPriceEntity
import com.telrator.community.vip.entity.WxPayEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * zfbPay and wxPay post to the same pay path; the method called decides whether the body is
 * decoded as a string map or a WxPayEntity.
 */
interface VipApi {
    /**获取vip到期时间*/
    @GET("/getExpirationTime3")
    suspend fun getVipInfo(): ResponseEntity<Map<String, String>>

    /**
     * Relative paths resolve against the retrofit base URL, while the leading-slash paths resolve
     * from the host root.
     */
    @GET("get/shop")
    suspend fun getShopDetail(): ResponseEntity<Map<String, String>>

    /**开通VIP*/
    @POST("pay")
    suspend fun zfbPay(@Body body: RequestBody): ResponseEntity<Map<String, String>>

    /**开通VIP*/
    @POST("pay")
    suspend fun wxPay(@Body body: RequestBody): ResponseEntity<WxPayEntity>

    /**获取产品信息*/
    @GET("getProductPrice{id}")
    suspend fun getProductPrice(@Path("id") id: Int): ResponseEntity<ProductPriceEntity>

    /**查询支付宝支付结果*/
    @GET("aliPay/tradeQuery")
    suspend fun queryZfbOrderResult(@Query("outTradeNo") outTradeNo: String): ResponseEntity<Map<String, String>>

    /**查询微信支付结果*/
    @POST("/user/queryWxOrder")
    suspend fun queryWxOrderResult(@Body body: RequestBody): ResponseEntity<Map<String, String>>

    /**获取服务商姓名*/
    @GET("getServiceProviderNameByCode{code}")
    suspend fun getBindNameByCode(@Path("code") code: String): ResponseEntity<Map<String, String>>
}
