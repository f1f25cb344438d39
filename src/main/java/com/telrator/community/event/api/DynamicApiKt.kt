/*
 * Exposes one shared DynamicApi, created from retrofit on first access.
 */
@file:JvmName("DynamicApiKt")

package com.telrator.community.event.api

import com.telrator.community.base.http.retrofit

val dynamicApi by lazy { retrofit.create(DynamicApi::class.java) }
