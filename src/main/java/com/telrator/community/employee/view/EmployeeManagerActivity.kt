/*
 * Hosts the web employee-management page in a WebView under immersive system bars and mirrors load
 * progress in a progress bar. initView loads the page, then registers the handlers the page calls
 * for title, token, scanning and chat; back presses walk web history first.
 */
package com.telrator.community.employee.view

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.telrator.community.base.util.SP
import com.telrator.community.base.util.Scan
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.employee.databinding.ActivityEmployeeManageBinding
import com.telrator.community.im.utils.ImHelper
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.immersionSystemBars
import io.bridge.registerOnSystemUiChangeCallback

class EmployeeManagerActivity : BaseActivity<ActivityEmployeeManageBinding>() {

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // Reapplied on every system UI change so the toolbar and content stay clear of the bars.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }

        binding.webView.loadUrl("https://admin.example:7083/#/business/employeeManagement")
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The WebView reports progress from 0 to 100.
                binding.pbLoad.progress = newProgress
            }

        }

        registerDataHandler()
    }

    /**
     * Closes the activity only when the WebView has no history left.
     */
    override fun exitPage() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.exitPage()
        }
    }

    /** 注册数据处理 */
    private fun registerDataHandler() {
        // One Scan instance serves every scan request from the page.
        val scan = Scan(this)
        binding.webView.registerHandler("updateTitle") { data, _ ->
            binding.toolbar.updateText(data)
        }
        binding.webView.registerHandler("getToken") { _, callback ->
            callback.onCallBack(SP.get().token)
        }
        // Returns the id entry of the VIP scan result to the page.
        binding.webView.registerHandler("scan") { _, callback ->
            scan.scanMap(Scan.TYPE_VIP, { data ->
                callback.onCallBack(data["id"].toString())
            })
        }
        // A null payload becomes an empty string before the chat intent is built.
        binding.webView.registerHandler("chat") { data, _ ->
            startActivity(ImHelper.chatActivityIntent(data ?: ""))
        }
    }

    override fun init() {

    }

}
