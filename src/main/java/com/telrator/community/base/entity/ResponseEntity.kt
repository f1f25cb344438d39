/*
 * Wraps a server reply: a numeric code, message text and typed result.
 */
package com.telrator.community.base.entity

class ResponseEntity<T>(
  val code: Int,
  val message: String,
  val result: T
)
