/*
 * Builds one EmployeeApi from the shared Retrofit instance on first use and reuses it.
 */
@file:JvmName("EmployeeApiKt")

package com.telrator.community.employee.api

import com.telrator.community.base.http.retrofit

/** 员工相关接口 */
val employeeApi: EmployeeApi by lazy {
    retrofit.create(EmployeeApi::class.java)
}
