/*
 * Retrofit endpoint that posts a raw request body to merchantConfirmPaid and expects a Unit
 * payload.
 */
package com.telrator.community.base.api

import com.telrator.community.base.entity.ResponseEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface ScanApi {
    @POST("merchantConfirmPaid")
    suspend fun confirmedPay(@Body body: RequestBody): ResponseEntity<Unit>
}
