/*
 * Builds one shared Retrofit instance with 30-second read, write and call timeouts, a 5-second
 * connect timeout and the token interceptor; createApi makes a service proxy from it. httpUrl.path
 * is read once, when retrofit is initialized, so later changes to httpUrl do not move this
 * instance.
 */
package com.telrator.community.base.http

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

val retrofit: Retrofit =
  Retrofit.Builder().baseUrl(httpUrl.path).client(OkHttpClient().newBuilder()
    .readTimeout(30, TimeUnit.SECONDS)  // 设置读取超时时间
    .writeTimeout(30, TimeUnit.SECONDS)  // 设置写的超时时间
    .callTimeout(30, TimeUnit.SECONDS)  //设置调用的超时时间
    .connectTimeout(5, TimeUnit.SECONDS)  //设置连接超时时间
    .addInterceptor(LogInterceptor())
    .build()
  ).addConverterFactory(ConverterFactory.create())
    .build()


inline fun <reified T> createApi() = retrofit.create(T::class.java)
