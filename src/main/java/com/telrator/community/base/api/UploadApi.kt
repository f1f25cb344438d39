/*
 * Multipart POST to upload: sends file parts and gets back a ResponseEntity holding a list of
 * strings.
 */
package com.telrator.community.base.api

import com.telrator.community.base.entity.ResponseEntity

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {
    @POST("upload")
    @Multipart
    suspend fun upload(@Part file: List<MultipartBody.Part>): ResponseEntity<List<String>>
}
