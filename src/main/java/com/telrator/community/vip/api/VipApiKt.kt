/*
 * Creates the VipApi client from the shared retrofit instance once, on first access.
 */
@file:JvmName("VipApiKt")

package com.telrator.community.vip.api

import com.telrator.community.base.http.retrofit
import retrofit2.create

val vipApi: VipApi by lazy {
    retrofit.create<VipApi>()
}
