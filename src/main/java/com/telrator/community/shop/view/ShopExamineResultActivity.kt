/*
 * Shows the review state of the user's shop and routes the user by the result. init and
 * pull-to-refresh both emit a request on the view model's shopExamineResult. collectFlow reacts to
 * each result code by showing a toast, opening the main screen, or opening
 * CreateOrEditShopActivity. Leaving the page instead offers a dialog to go to login or exit the
 * app.
 */
package com.telrator.community.shop.view

import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.route.intentLoginActivity
import com.telrator.community.base.route.intentMainActivity
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.setOnRefreshListenerAndClose
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.shop.databinding.ActivityShopExamineResultBinding
import com.telrator.community.shop.viewmodel.ShopStateViewModel
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.emit
import io.bridge.exitApp
import io.bridge.finishOthers
import io.bridge.px
import io.bridge.immersionSystemBars
import io.bridge.intentForCall
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.showToast

class ShopExamineResultActivity : BaseActivity<ActivityShopExamineResultBinding>() {

    private val mShopStateViewModel by viewModels<ShopStateViewModel>()

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // Top padding goes on the toolbar and bottom padding on the root, and both are reapplied
        // whenever the system UI changes.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        binding.tvCall.background = ShapeDrawableBuilder().apply {
            color(Color.parseColor("#2C78FF"))
            corners(6.px)
        }.build()
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvCall.setOnClickListener {
            startActivity(intentForCall("00000000000"))
        }
        // Pull-to-refresh sends the same request as init, and its result arrives through
        // collectFlow rather than here.
        binding.refresh.setOnRefreshListenerAndClose {
            mShopStateViewModel.shopExamineResult.emit()
        }
    }

    override fun init() {
        finishOthers()
        mShopStateViewModel.shopExamineResult.emit()
    }

    /**
     * Instead of leaving the page, shows a dialog whose two actions open the login screen or exit
     * the app.
     */
    override fun exitPage() {
        showTipDialog(
            "您的店铺正在审核中，无法操作",
            "切换账号",
            "退出 app",
            false,
            { startActivity(intentLoginActivity()) },
            { exitApp() }
        )
    }

    override fun collectFlow() {
        super.collectFlow()
        mShopStateViewModel.shopExamineResult.collectResultInLifecycleScope {
            // Code "0" keeps the page and shows a toast, and "1" opens the main screen and
            // finishes. "2" or "3" shows a toast and sends the user to CreateOrEditShopActivity.
            // Any other value is passed to dispatchThrowable as a NullPointerException.
            when (it) {
                "0" -> showToast("正在审核中,请耐心等待")
                "1" -> {
                    startActivity(intentMainActivity())
                    finish()
                }
                "2","3" -> {
                    showToast("申请失败，请重新认证")
                    startActivity(Intent(this@ShopExamineResultActivity,CreateOrEditShopActivity::class.java))
                    finish()
                }
                else -> dispatchThrowable(NullPointerException("数据异常"))
            }
        }
    }
}
