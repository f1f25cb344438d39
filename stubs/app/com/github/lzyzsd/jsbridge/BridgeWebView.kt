// Stand-in for JsBridge's BridgeWebView, which no registry serves: a WebView whose page calls
// named handlers that the app registers, and gets their answers back. The page reaches it through
// the JavaScript object WebViewJavascriptBridge (callHandler(name, data, callbackId)); answers go
// back to the page's window.onBridgeAnswer(callbackId, answer). callHandlerFromPage is that same
// way in, for a caller playing the page.
package com.github.lzyzsd.jsbridge

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * Unlike the library, it injects no bridge script and sends nothing by URL loads: the page must
 * define window.onBridgeAnswer itself, and the app has no callHandler for reaching the page's
 * handlers.
 */
@SuppressLint("SetJavaScriptEnabled")
open class BridgeWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private val handlers = mutableMapOf<String, BridgeHandler>()

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(PageSide(), "WebViewJavascriptBridge")
    }

    fun registerHandler(handlerName: String, handler: BridgeHandler) {
        handlers[handlerName] = handler
    }

    /** A bridge call of the page: the handler registered under name answers through onAnswer. */
    fun callHandlerFromPage(name: String, data: String?, onAnswer: (String?) -> Unit) {
        handlers[name]?.handler(data, CallBackFunction { onAnswer(it) })
    }

    private inner class PageSide {
        @JavascriptInterface
        fun callHandler(name: String, data: String?, callbackId: String?) {
            post {
                callHandlerFromPage(name, data) { answer ->
                    evaluateJavascript("window.onBridgeAnswer && window.onBridgeAnswer(" +
                            "${JSONObject.quote(callbackId ?: "")}, ${JSONObject.quote(answer ?: "")})", null)
                }
            }
        }
    }
}
