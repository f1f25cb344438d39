/*
 * Builds the shared ScanApi implementation once from the shared retrofit instance.
 */
package com.telrator.community.base.api

import com.telrator.community.base.http.retrofit

val scanApi: ScanApi = retrofit.create(ScanApi::class.java)
