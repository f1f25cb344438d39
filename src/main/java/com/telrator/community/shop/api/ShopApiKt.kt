/*
 * Lazily creates the ShopApi implementation from the shared retrofit instance on first access.
 */
@file:JvmName("ShopApiKt")

package com.telrator.community.shop.api

import com.telrator.community.base.http.retrofit
import retrofit2.create

val shopApi by lazy { retrofit.create<ShopApi>() }
