/*
 * Exposes one Retrofit implementation of LoginApi, created on first use.
 */
@file:JvmName("LoginApiKt")

package com.telrator.community.login.api

import com.telrator.community.base.http.retrofit

val loginApi: LoginApi by lazy { retrofit.create(LoginApi::class.java) }
