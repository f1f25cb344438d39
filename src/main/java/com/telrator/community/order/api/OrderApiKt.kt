/*
 * Exposes one OrderApi, built from the shared Retrofit on first access.
 */
package com.telrator.community.order.api

import com.telrator.community.base.http.retrofit

val orderApi by lazy {
    retrofit.create(OrderApi::class.java)
}
