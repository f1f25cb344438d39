// Part of the JsBridge stand-in (see BridgeWebView): how a handler answers the page.
package com.github.lzyzsd.jsbridge

fun interface CallBackFunction {
    fun onCallBack(data: String?)
}
