// Part of the JsBridge stand-in (see BridgeWebView): a handler the page can call by name.
package com.github.lzyzsd.jsbridge

fun interface BridgeHandler {
    fun handler(data: String?, function: CallBackFunction)
}
