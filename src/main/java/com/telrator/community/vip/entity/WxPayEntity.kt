/*
 * Carries a payment request's ids, nonce, package value, timestamp and signature, each as a
 * nullable string.
 */
package com.telrator.community.vip.entity

data class WxPayEntity(
    val appId: String?,
    val nonceStr: String?,
    val packageValue: String?,
    val partnerId: String?,
    val prepayId: String?,
    val sign: String?,
    val timeStamp: String?,
)
