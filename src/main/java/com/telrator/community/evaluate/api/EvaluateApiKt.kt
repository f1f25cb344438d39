/*
 * Exposes one EvaluateApi instance, created from the shared retrofit on first access.
 */
package com.telrator.community.evaluate.api

import com.telrator.community.base.http.retrofit

val evaluateApi by lazy { retrofit.create(EvaluateApi::class.java) }
