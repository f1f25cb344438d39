/*
 * Declares the Retrofit endpoints behind the merchant order screens: the paged order list, order
 * detail by id, the order count, and actions that change state. These actions are confirming or
 * rejecting payment, accepting an appointment, completing, repricing, assigning a provider and
 * confirming a cancellation. Each is a suspend call that returns a ResponseEntity, and action
 * calls give Unit data.
 */
package com.telrator.community.order.api

import com.telrator.community.base.entity.PageEntity
import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.order.entity.OrderEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Bodies are a raw RequestBody, so callers build and encode the payload themselves and field names
 * are not set here. The count call is a POST with no body that returns a string-to-string map.
 */
interface OrderApi {
    
    /**
     * 服务商端订单列表
     */
    @POST("merchantOrder")
    suspend fun getOrderList(@Body body: RequestBody):
            ResponseEntity<PageEntity<OrderEntity>>
    
    /**
     * 查询订单
     */
    @GET("userOrder/detail/{id}")
    suspend fun getOrderDetail(@Path("id") id: String):
            ResponseEntity<OrderEntity>
    
    /**
     * 已收款
     */
    @POST("merchantConfirmPaid")
    suspend fun confirmedPay(@Body body: RequestBody):
            ResponseEntity<Unit>
    
    /**
     * 未收款
     */
    @POST("merchantOrderBack")
    suspend fun confirmedUnPay(@Body body: RequestBody):
            ResponseEntity<Unit>
    
    /**
     * 接受预约
     */
    @POST("isAcceptOrder")
    suspend fun appointmentAction(@Body body: RequestBody):
            ResponseEntity<Unit>
    
    /**
     * 完成工单
     */
    @POST("completeMerchantOrder")
    suspend fun complete(@Body body: RequestBody):
            ResponseEntity<Unit>
    
    /**
     * 请求改价
     */
    @POST("orderChangePrice")
    suspend fun changePrice(@Body body: RequestBody):
            ResponseEntity<Unit>
    
    /**
     * 指定服务商
     */
    @POST("addServiceProvider")
    suspend fun assign(@Body body: RequestBody):
            ResponseEntity<Unit>
    
    /**
     * 订单取消确认
     */
    @POST("orderCancelConfirm")
    suspend fun cancelAction(@Body body: RequestBody):
            ResponseEntity<Unit>
    
    /**
     * 订单数目
     */
    @POST("merchant/orderCount")
    suspend fun getOrderListCount():
            ResponseEntity<Map<String, String>>
}
