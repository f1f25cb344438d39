/*
 * Lists the server environments; each fixes the API base path, a development flag and the
 * agreement page base address.
 */
package com.telrator.community.base.http

sealed class Url(
  val path: String,
  val isDevelop: Boolean,
  val agreementPath: String
) {

  class Develop: Url(
    path = "https://app.service.example/",
    isDevelop = true,
    agreementPath = "http://admin.service.example:7082/#/"
  )

  class Test: Url(
    path = "http://test.testservice.example:8083/",
    isDevelop = false,
    agreementPath = "http://test.testservice.example:7082/#/"
  )
}
