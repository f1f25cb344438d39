/*
 * Adds the token from SP as the Authorization header on each outgoing OkHttp request, reading it
 * per request so a new token applies to later calls.
 */
package com.telrator.community.base.http

import com.telrator.community.base.util.SP

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LogInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    return chain.proceed(addTokenToHead(request))

  }

  /**
   * 添加token 的请求头
   */
  private fun addTokenToHead(request: Request): Request {
    val builder = request.newBuilder()
    val token = SP.get().token
    // With a null or empty token the request goes out without this header.
    if (!token.isNullOrEmpty()) {
      builder.header("Authorization", token)
    }
    return builder.build()
  }


}
