/*
 * Shows a web page in the app from a URL intent extra, with an optional title toolbar and a load
 * progress bar. startWebView puts the extra that the lazy url property reads. initView sets up the
 * toolbar from WebUrl.getTitle, configures the WebView and loads the URL. Link clicks stay in the
 * same WebView, and exitPage walks back through its history before closing the page.
 */
package com.telrator.community.base.view

import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.telrator.community.base.databinding.ActivityWebViewBinding
import com.telrator.community.base.util.WebUrl
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.immersionSystemBars
import io.bridge.registerOnSystemUiChangeCallback

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    /**
     * Read on first use, and a missing "url" extra throws here.
     */
    private val url: String by lazy { intent.getStringExtra("url")!! }

    override fun init() {

    }

    override fun initView() {
        super.initView()
        val title = WebUrl.getTitle(url)
        // An empty title hides the toolbar. Only with a title are the system bars made immersive
        // and padding added, so the toolbar and bottom edge clear them whenever the system UI
        // changes.
        if (title.isNotEmpty()) {
            binding.toolbar.isVisible = true
            binding.toolbar.updateText(title)
            immersionSystemBars()
            registerOnSystemUiChangeCallback {
                binding.toolbar.appendSystemUiTopPadding()
                binding.root.appendSystemUiBottomPadding()
            }
        } else {
            binding.toolbar.isVisible = false
        }
        binding.webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            //设置内置的缩放控件
            builtInZoomControls = true
            // 设置缩放控制是否显示
            displayZoomControls = false
            allowFileAccess = false// 禁用文件访问
            // 设置是否允许在没有任何用户交互（例如：触摸，点击等）的情况下打开窗口。
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true//设置是否自动加载图片
            defaultTextEncodingName = "utf-8"//默认的文本编码名称
            javaScriptEnabled = true//是否允许执行js
            domStorageEnabled = true//设置是否开启DOM存储API权限
            cacheMode = WebSettings.LOAD_NO_CACHE  //设置缓存模式
        }
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.pbLoad.progress = newProgress
            }
        }
        binding.webView.loadUrl(url)
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Loading the new URL here and returning true keeps each link navigation inside
                // this WebView rather than passing it to another app.
                view?.loadUrl(url)
                return true
            }
        }
    }

    override fun exitPage() {
        // Back steps through page history first, and the page closes only once there is nothing
        // left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        super.exitPage()
    }
}

fun Context.startWebView(url: String) {
    Intent(this, WebViewActivity::class.java).apply {
        putExtra("url", url)
        startActivity(this)
    }
}
