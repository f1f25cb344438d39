package com.telrator.community.employee.api

import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.employee.entity.EmployeeEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** 员工 */
interface EmployeeApi {

    /** 获取门店员工列表 */
    @POST("businessExamine/merchant/memberList")
    suspend fun getShopHomeEmployeeList(@Body body: RequestBody): ResponseEntity<List<EmployeeEntity>>

}
