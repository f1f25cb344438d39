/*
 * Retrofit calls for system messages: a paged list, marking one message read, and marking all
 * read.
 */
package com.telrator.community.message.api

import com.telrator.community.base.entity.PageEntity
import com.telrator.community.base.entity.ResponseEntity
import com.telrator.community.message.entity.MessageEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MessageApi {
    /**
     * Newest first; the body gives "current" and "pageSize", and "isRead" to keep only those.
     */
    @POST("message/list")
    suspend fun getMessageList(@Body body: RequestBody): ResponseEntity<PageEntity<MessageEntity>>

    /**
     * The id is appended straight after "read", so id "42" requests message/read42.
     */
    @POST("message/read{id}")
    suspend fun readMessage(@Path("id") id: String): ResponseEntity<Unit>

    /**
     * Typed Unit, so its data holds nothing to read.
     */
    @POST("message/readAll")
    suspend fun readAllMessage(): ResponseEntity<Unit>
}
