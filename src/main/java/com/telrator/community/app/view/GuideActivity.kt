/*
 * A launch screen whose skip button counts down and clicks itself when the count ends. A tap on it
 * hides the button, cancels the countdown held in mJob, and either shows a consent dialog on first
 * use or proceeds at once. Proceeding registers a Sophix patch-status callback before querying for
 * a patch. The callback, run on the UI thread, either asks for a restart or runs the deferred SDK
 * setup. That setup clears the first-use flag and routes by token to login or to the shop-state
 * fragment. The skip button's bottom margin follows the system bottom inset.
 */
package com.telrator.community.app.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationClient
import com.telrator.community.app.databinding.ActivityGuideBinding
import com.telrator.community.app.databinding.DialogFirstReadBinding
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.http.httpUrl
import com.telrator.community.base.route.addShopStateFragment
import com.telrator.community.base.route.intentLoginActivity
import com.telrator.community.base.util.SP
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.WebUrl
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.base.view.startWebView
import com.telrator.community.wx.WXHelper
import com.telrator.community.zfb.ZfbHelper
import com.taobao.sophix.SophixManager
import com.tencent.bugly.crashreport.CrashReport
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import io.bridge.countDown
import io.bridge.exitApp
import io.bridge.fillMaxWidth
import io.bridge.px
import io.bridge.immersionSystemBars
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setOnNoDoubleClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GuideActivity :
    BaseActivity<ActivityGuideBinding>() {

    /**
     * The countdown coroutine, shared with the click handler so that a manual tap can stop the
     * later automatic click.
     */
    private var mJob: Job? = null

    override fun initView() {
        immersionSystemBars()

        //底部安全距离跟随全面屏手势
        registerOnSystemUiChangeCallback {
            val view = binding.tvSkip
            // Read once, outside the inset callback, so each change adds to the layout's base
            // margin instead of stacking. For example, base 20 plus inset 48 gives 68, and a later
            // inset of 0 returns it to 20.
            val bottomMargin = (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            onSystemBottomUiChange {
                val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                layoutParams.bottomMargin = bottomMargin + it
                view.layoutParams = layoutParams
            }
        }

        binding.tvSkip.background = ShapeDrawableBuilder().apply {
            color(Color.parseColor("#26000000"))
            corners(16.px)
        }.build()
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // Tied to lifecycleScope, so the countdown also stops when the activity is destroyed.
        mJob = lifecycleScope.launch {
            countDown(3, 0, onFinish = {
                if (mJob?.isCancelled != true) {
                    binding.tvSkip.performClick()
                }
            }) {
                binding.tvSkip.text = "跳过(${it}s)"
            }
        }

    }

    override fun initEvent() {
        binding.tvSkip.setOnClickListener {
            // A GONE view takes no further taps, so the flow cannot be started twice by hand.
            it.visibility = View.GONE
            if (mJob?.isActive == true) {
                mJob?.cancel()
            }
            jump()
        }
    }

    private fun jump() {
        // On first use, all of fix() waits until the user agrees in the dialog.
        if (SP.get().isFirstUseApp) {
            showFirstReadDialog {
                fix()
            }
        } else {
            fix()
        }
    }

    private fun fix() {
        // Third-party setup is held in this lambda so none of it runs before consent and before
        // the patch check reports back.
        val will: () -> Unit = {
//        注册微信
            WXHelper.register(context)
//        注册支付宝
            ZfbHelper.register()
//        高德定位
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
//        二维码
            ZXingLibrary.initDisplayOpinion(context)
//        bugly
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", !httpUrl.isDevelop)
//        将记录应用第一次进入的标志改为false
            SP.get().isFirstUseApp = false

            if (SP.get().token.isNullOrEmpty()) {
                // Without a stored token, the app opens login and closes this screen. Otherwise
                // the shop-state fragment is added and this activity stays.
                startActivity(intentLoginActivity())
                finish()
            } else {
                addShopStateFragment()
            }
        }

        //修复
        SophixManager.getInstance().setPatchLoadStatusStub { mode, code, info, type ->
            // 补丁加载回调通知
            runOnUiThread {
                // 12: 提示重启应用; 其余(1、6及失败): 继续初始化
                when (code) {
                    // Code 12 only offers a restart; will() is not run, so setup and navigation
                    // wait for the restarted process.
                    12 -> {
                        showTipDialog(
                            content = "更新完成,请重启应用",
                            onSubmit = {
                                SophixManager.getInstance().killProcessSafely()
                            })
                    }
                    else -> {
                        // Every other code, failures included, goes on with normal setup.
                        will()
                    }
                }

            }
        }.queryAndLoadNewPatch()


    }


    private fun showFirstReadDialog(block: () -> Unit) {
        val content = SpannedString(SpannableStringBuilder().apply {
            append("欢迎您使用示例社区!我们将通过")
            var start = length
            var color = ForegroundColorSpan(Color.parseColor("#FF2C78FF"))
            var text: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startWebView(WebUrl.ZCXY)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.TRANSPARENT
                    ds.isUnderlineText = false
                }
            }
            start = length
            append("《用户注册协议》")
            // The range runs from the length before the title to the length after it, here [15,
            // 23). EXCLUSIVE_EXCLUSIVE keeps the following "和" from joining the link.
            setSpan(text, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(color, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("和")
            start = length
            // New span objects are needed because setting the same instance again would move it
            // off the first title.
            color = ForegroundColorSpan(Color.parseColor("#FF2C78FF"))
            text = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startWebView(WebUrl.YSZC)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.TRANSPARENT
                    ds.isUnderlineText = false
                }
            }
            // After "和", start is 24, so the privacy title spans [24, 30).
            start = length
            append("《隐私政策》")
            setSpan(text, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(color, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("帮助您了解我们收集、使用、存储和共享个人信息的情况，了解您的相关权利。")
            append("为了帮您保存设置的个人信息及识别设备、安全风险，我们需要申请设备权限和设备信息。")
            append("如您同意，请点击同意按钮以接受我们的服务")
        })


        val view = DialogFirstReadBinding.inflate(layoutInflater)
        val dialog = AppCompatDialog(this, 0)
        // Back and outside taps can't close it; only agree or cancel leave it.
        dialog.setCancelable(false)
        dialog.setContentView(view.root)
        val dialogWindow = dialog.window
        val params = dialogWindow?.attributes ?: WindowManager.LayoutParams()
        params.height = WRAP_CONTENT
        params.width = fillMaxWidth(0.8f)
        dialog.window?.attributes = params
        view.let { bind ->
            bind.tvContent.text = content
            // Without a movement method, the ClickableSpans would not receive taps.
            bind.tvContent.movementMethod = LinkMovementMethod()
            bind.root.background = ShapeDrawableBuilder().apply {
                color(Color.parseColor("#FFFFFF"))
                corners(7.px)
            }.build()

            bind.tvSubmit.background = ShapeDrawableBuilder().apply {
                color(Color.parseColor("#FF2C78FF"))
                corners(17.px)
            }.build()
            // A tap within 100 ms of the last accepted one is ignored.
            bind.tvSubmit.setOnNoDoubleClickListener {
                dialog.dismiss()
                // The dialog is dismissed before block runs setup and possibly starts login.
                block()
            }

            bind.tvCancel.setOnNoDoubleClickListener {
                // Cancelling exits without clearing isFirstUseApp, so the dialog appears again on
                // the next launch.
                exitApp()
            }


        }


        // A default ColorDrawable is transparent, so only the rounded root background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable())
        dialog.show()
    }

}
