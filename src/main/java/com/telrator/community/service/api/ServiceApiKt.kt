/*
 * Lazily creates one shared ServiceApi from retrofit on first access.
 */
@file:JvmName("ServiceApiKt")

package com.telrator.community.service.api

import com.telrator.community.base.http.retrofit

val serviceApi: ServiceApi by lazy { retrofit.create(ServiceApi::class.java) }
