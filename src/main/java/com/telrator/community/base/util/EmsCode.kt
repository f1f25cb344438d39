/*
 * String codes naming the login and WeChat-binding verification code kinds.
 */
package com.telrator.community.base.util

object EmsCode {
    /**
     * 登录验证码
     */
    const val LOGIN = "3"

    /**
     * 微信绑定验证码
     */
    const val BIND_WX = "4"
}
