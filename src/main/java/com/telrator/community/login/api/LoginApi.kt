/*
 * Retrofit endpoints for merchant login: mobile login, code verification, WeChat phone binding and
 * WeChat login. Each is a suspend call that returns a ResponseEntity.
 */
package com.telrator.community.login.api

import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.login.entity.LoginEntity
import com.telrator.community.login.entity.LoginWxEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {

    @POST("merchant/login/mobile")
    suspend fun loginMobile(@Body body: RequestBody): ResponseEntity<LoginEntity>

    @POST("verify")
    suspend fun verify(@Body body: RequestBody): ResponseEntity<Unit>

    @POST("weChat/merchant/binding/phone")
    suspend fun weChatBindPhone(@Body body: RequestBody): ResponseEntity<LoginEntity>

    @FormUrlEncoded
    @POST("login/merchant/weChat")
    suspend fun loginWechat(@Field("code") code: String): ResponseEntity<LoginWxEntity>
}
