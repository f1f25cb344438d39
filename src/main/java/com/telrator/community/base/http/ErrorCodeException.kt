/*
 * Carries a server error code; a null message becomes a fixed fallback text.
 */
package com.telrator.community.base.http

class ErrorCodeException(
  /**
   * 服务器返回的错误code
   */
  val code: Int,

  /**
   * 服务返回的错误信息
   */
  msg:String?
) : RuntimeException(msg?: "service errorMsg ==null")
