/*
 * Holds one page of records plus page size, index and total.
 */
package com.telrator.community.base.entity

data class PageEntity<T>(
  val pageSize: Int,
  val current: Int,
  val total: Int,
  val records: List<T>
)
