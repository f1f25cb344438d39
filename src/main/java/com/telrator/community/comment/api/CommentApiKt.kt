/*
 * Exposes one lazily created CommentApi instance built from the shared retrofit.
 */
@file:JvmName("CommentApiKt")

package com.telrator.community.comment.api

import com.telrator.community.base.http.retrofit

val commentApi by lazy {
    retrofit.create(CommentApi::class.java)
}
