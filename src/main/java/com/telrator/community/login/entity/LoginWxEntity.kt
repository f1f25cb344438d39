/*
 * WeChat login result; token and unionId may both be null.
 */
package com.telrator.community.login.entity

data class LoginWxEntity(
    val token: String?,
    val unionId: String?
)
