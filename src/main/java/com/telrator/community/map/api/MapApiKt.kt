/*
 * Builds MapApi from the shared retrofit instance once, on first use.
 */
package com.telrator.community.map.api

import com.telrator.community.base.http.retrofit

val mapApi: MapApi by lazy { retrofit.create(MapApi::class.java) }
