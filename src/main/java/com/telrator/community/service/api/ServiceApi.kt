package com.telrator.community.service.api

import com.telrator.community.base.entity.PageEntity
import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.service.entity.ServiceDetailEntity
import com.telrator.community.service.entity.ServiceIndustryEntity
import com.telrator.community.service.entity.ServiceOptionEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * desc   : 服务
 */
interface ServiceApi {
    /**
     * 服务列表
     */
    @GET("merchant/service/info")
    suspend fun getServiceList(@QueryMap map: Map<String, String>): ResponseEntity<PageEntity<ServiceDetailEntity>>

    /**
     * 服务列表
     */
    @GET("merchant/service/otherInfo/{id}")
    suspend fun getOtherServiceList(@Path("id")id: String,
                                    @Query("current") current: String = "1",
                                    @Query("pageSize") pageSize: String = "999",
                                    @Query("userIdentity") userIdentity: String = "2",
    ): ResponseEntity<PageEntity<ServiceDetailEntity>>

    /**
     * 服务详情
     */
    @GET("merchant/detail/service/info/{id}")
    suspend fun getServiceDetail(@Path("id") id: String,
                                 @Query("longitude") longitude: String,
                                 @Query("latitude") latitude: String
    ): ResponseEntity<ServiceDetailEntity>

    /**
     * 获取服务行业
     */
    @GET("service/category{id}")
    suspend fun getServiceIndustry(@Path("id") id: String): ResponseEntity<List<ServiceIndustryEntity>>

    /**
     * 服务选项列表
     */
    @GET("service/option{id}")
    suspend fun getServiceOption(@Path("id") id: String,
                                 @Query("isCurrent") isCurrent: String = "0"
    ): ResponseEntity<List<ServiceOptionEntity>>

    /**
     * 发布服务
     */
    @POST("merchant/publish/service/info")
    suspend fun publishService(@Body body: RequestBody): ResponseEntity<Unit>

    /**
     * 开启服务
     */
    @FormUrlEncoded
    @POST("merchantServiceOpen{id}")
    suspend fun openService(@Path("id") id: String,
                            @Field("type") type: String = "2"): ResponseEntity<Unit>

    /**
     * 删除服务
     */
    @POST("delMerchantServiceInfo{id}")
    suspend fun deleteService(@Path("id") id: String): ResponseEntity<Unit>
}
