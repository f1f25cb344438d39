/*
 * Creates the MessageApi from the shared retrofit on first use and returns that same instance
 * afterwards.
 */
@file:JvmName("MessageApiKt")

package com.telrator.community.message.api

import com.telrator.community.base.http.retrofit

val messageApi: MessageApi by lazy { retrofit.create(MessageApi::class.java) }
