package com.telrator.community.base.util

/**
 * 支付类型
 */
object ProductPriceCode {
    /**
     * 会员
     */
    const val VIP = 1

    /**
     * 服务费
     */
    const val SERVICE = 2

    /**
     * 商户会员
     */
    const val MERCHANT_VIP = 3
}
