/*
 * Builds the shop settings screen: an edge-to-edge layout padded for the system bars, an outlined
 * logout button, and rows that open web pages or show the app version. Logout happens right here
 * after a confirmation dialog: it clears the stored token, calls ImHelper.logout and opens login.
 * Account cancellation goes through the view model's signOut instead, and login opens only once
 * collectFlow receives its result.
 */
package com.telrator.community.shop.view

import android.graphics.Color
import androidx.activity.viewModels
import com.telrator.community.base.dialog.showTipDialog
import com.telrator.community.base.route.intentLoginActivity
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.SP
import com.telrator.community.base.util.WebUrl
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.base.view.startWebView
import com.telrator.community.im.utils.ImHelper
import com.telrator.community.shop.databinding.ActivityShopSettingBinding
import com.telrator.community.shop.viewmodel.ShopSettingViewModel
import io.bridge.appVersionName
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.emit
import io.bridge.immersionSystemBars
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.setOnNoDoubleClickListener
import io.bridge.showToast

class ShopSettingActivity : BaseActivity<ActivityShopSettingBinding>() {
    private val settingViewModel: ShopSettingViewModel by viewModels()

    override fun initView() {
        super.initView()
        immersionSystemBars()
        // Padding is applied inside the callback, so the toolbar and root follow the system bar
        // insets each time they change.
        registerOnSystemUiChangeCallback {
            binding.toolbar.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        // Gives the logout text a blue outline with rounded corners, with both sizes converted
        // through px.
        binding.tvUnLogin.background = ShapeDrawableBuilder().apply {
            stroke(1.px, Color.parseColor("#2C78FF"))
            corners(6.px)
        }.build()
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvUnLogin.setOnNoDoubleClickListener {
            // The block runs only if the user confirms, and the token is cleared before the login
            // screen starts.
            showTipDialog("确定退出登录吗?") {
                SP.get().token = null
                ImHelper.logout()
                startActivity(intentLoginActivity())
            }
        }
        binding.tvVerson.setOnNoDoubleClickListener {
            showToast("当前版本：V${appVersionName}")
        }
        binding.tvPrivacyPolicy.setOnNoDoubleClickListener {
            startWebView(WebUrl.YSZC)
        }
        binding.tvUserAgreement.setOnNoDoubleClickListener {
            startWebView(WebUrl.ZCXY)
        }
        binding.tvAbout.setOnNoDoubleClickListener {
            startWebView(WebUrl.GYRL)
        }
        binding.tvSignOut.setOnNoDoubleClickListener {
            showTipDialog("确定注销此账号吗?") {
                // emit only triggers the request; nothing navigates here, because that waits for
                // the result collected in collectFlow.
                settingViewModel.signOut.emit()
            }
        }

    }


    override fun collectFlow() {
        super.collectFlow()
        // This block runs on the signOut result, showing a toast and then starting login.
        settingViewModel.signOut.collectResultInLifecycleScope {
            showToast("注销成功")
            startActivity(intentLoginActivity())
        }
    }

    /**
     * Left empty; all setup happens in initView, initEvent and collectFlow.
     */
    override fun init() {}
}
