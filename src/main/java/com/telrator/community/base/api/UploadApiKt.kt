/*
 * Top-level UploadApi proxy created once from the retrofit instance.
 */
package com.telrator.community.base.api

import com.telrator.community.base.http.retrofit

val uploadApi: UploadApi = retrofit.create(UploadApi::class.java)
