/*
 * Token returned by mobile login and by WeChat phone binding; it may be null.
 */
package com.telrator.community.login.entity

data class LoginEntity(
    val token: String?
)
