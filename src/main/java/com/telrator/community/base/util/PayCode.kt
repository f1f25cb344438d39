/*
 * Integer payment type codes; MERCHANT_VIP and SERVICE differ from ProductPriceCode's numbering.
 */
package com.telrator.community.base.util

/**
 * 支付类型
 */
object PayCode {
    const val VIP = 1
    const val MERCHANT_VIP = 2
    const val SERVICE = 3
}
