/*
 * Retrofit service that posts a location request body to location/upload, suspending until the
 * response arrives.
 */
package com.telrator.community.map.api

import com.telrator.community.base.entity.ResponseEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface MapApi {

    @POST("location/upload")
    suspend fun uploadLocation(@Body body: RequestBody): ResponseEntity<String>

}
