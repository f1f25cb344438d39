/*
 * Builds agreement page URLs from httpUrl.agreementPath on every read, and maps such a URL back to
 * its page title.
 */
package com.telrator.community.base.util

import com.telrator.community.base.http.httpUrl

object WebUrl {
    //服务协议
    val HYFWXY: String
        get() = "${httpUrl.agreementPath}HYFWXY"

    //注册协议
    val ZCXY: String
        get() = "${httpUrl.agreementPath}yhzcxy"


    //隐私政策
    val YSZC: String
        get() = "${httpUrl.agreementPath}privacyPolicy"

    //关于如邻
    val GYRL: String
        get() = "${httpUrl.agreementPath}gyrl"

    /**
     * Only exact full URLs built from the current agreementPath match; anything else, such as an
     * added query string, gives an empty title.
     */
    fun getTitle(url: String): String = when (url) {
        HYFWXY -> "会员服务协议"
        ZCXY -> "如邻APP注册协议"
        YSZC -> "隐私政策"
        GYRL -> "关于如邻"
        else -> ""
    }
}
