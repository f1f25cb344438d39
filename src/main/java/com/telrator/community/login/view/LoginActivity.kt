/*
 * Runs the login screen, which signs in either with a phone number and SMS code or through WeChat
 * authorization. initView styles the screen and builds the agreement line with two tappable links.
 * initEvent checks the input and hands JSON payloads to the view model's loginWechat, verify and
 * loginMobile. collectFlow takes the results: a token is stored before moving on, and a WeChat
 * result without a token opens the binding screen. The login button's selected look is recomputed
 * on every edit of the phone or code field.
 */
package com.telrator.community.login.view

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.telrator.community.base.http.ErrorCodeException
import com.telrator.community.base.route.addShopStateFragment
import com.telrator.community.base.route.intentBindWxActivity
import com.telrator.community.base.util.EmsCode
import com.telrator.community.base.util.SP
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.util.WebUrl
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.base.view.startWebView
import com.telrator.community.login.R
import com.telrator.community.login.databinding.ActivityLoginBinding
import com.telrator.community.login.viewmodel.LoginViewModel
import com.telrator.community.wx.WXHelper
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.countDown
import io.bridge.finishOthers
import io.bridge.hasInstalledPackage
import io.bridge.immersionSystemBars
import io.bridge.jsonStringOf
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.regexForPhone
import io.bridge.setBackground
import io.bridge.setOnNoDoubleClickListener
import io.bridge.setStateButtonDrawable
import io.bridge.setStateTextColor
import io.bridge.showToast
import io.bridge.toBitmapDrawable
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    private val mLoginViewModel by viewModels<LoginViewModel>()

    override fun initView() {
        immersionSystemBars()
        registerOnSystemUiChangeCallback {
            binding.ivLogo.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        binding.cbAgreement.setStateButtonDrawable(
            android.R.attr.state_checked to R.drawable.login_ic_agreement.toBitmapDrawable(),
            -android.R.attr.state_checked to R.drawable.login_ic_un_agreement.toBitmapDrawable()
        )
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans below; without
        // it the two links would not respond.
        binding.tvAgreement.movementMethod = LinkMovementMethod()
        binding.tvAgreement.text = SpannedString(SpannableStringBuilder().apply {
            append("同意")
            // Records where the first link begins. After "同意" the length is 2, so both spans cover
            // from 2 up to 2 plus the length of the protocol string.
            var start = length
            ForegroundColorSpan(Color.parseColor("#387FFF")).also {
                val click = object : ClickableSpan() {
                    // Calls the default styling first, then turns off the link underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.TRANSPARENT
                        ds.isUnderlineText = false
                    }

                    override fun onClick(v: View) {
                        startWebView(WebUrl.ZCXY)
                    }
                }
                append(getString(R.string.login_user_protocol))
                // Both spans cover the same range, so the colored text is exactly the tappable
                // area for the user agreement page.
                setSpan(click, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The privacy link starts where the protocol text ended, so the two links sit next to
            // each other with no separator.
            start = length
            ForegroundColorSpan(Color.parseColor("#387FFF")).also {
                val click = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.TRANSPARENT
                        ds.isUnderlineText = false
                    }

                    override fun onClick(v: View) {
                        startWebView(WebUrl.YSZC)
                    }
                }
                append(getString(R.string.login_privacy_policy))
                setSpan(click, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        })
        binding.tvSendCode.setStateTextColor(
            android.R.attr.state_selected to Color.parseColor("#2C78FF"),
            -android.R.attr.state_selected to Color.parseColor("#999999")
        )
        // Evaluated once here so the login button shows the unselected look before anything has
        // been typed.
        checkLoginEnable()
        // Selected draws a solid blue background with 18px corners, unselected a pale blue one.
        // The selected flag comes only from checkLoginEnable.
        binding.tvLogin.setBackground(
            android.R.attr.state_selected to ShapeDrawableBuilder().apply {
                color(Color.parseColor("#387FFF"))
                corners(18.px)
            }.build(),
            -android.R.attr.state_selected to ShapeDrawableBuilder().apply {
                color(Color.parseColor("#D1E1FF"))
                corners(18.px)
            }.build()
        )
        binding.tvLogin.setStateTextColor(
            android.R.attr.state_selected to Color.parseColor("#FFFFFF"),
            -android.R.attr.state_selected to Color.parseColor("#666666")
        )
    }

    override fun init() {
        finishOthers()
    }

    override fun initEvent() {
        binding.ivLoginWx.setOnNoDoubleClickListener {
            // The agreement checkbox must be ticked before WeChat authorization is attempted.
            if (!binding.cbAgreement.isChecked) {
                showToast(getString(R.string.login_please_agree_user_protocol))
                return@setOnNoDoubleClickListener
            }
            // Checks that the WeChat package is installed so auth is never started without it.
            if (!hasInstalledPackage("com.tencent.mm")) {
                showToast(getString(R.string.login_un_install_wx))
                return@setOnNoDoubleClickListener
            }
            // The first lambda shows a failure toast. The trailing lambda passes the auth result
            // to loginWechat, whose outcome is handled in collectFlow.
            WXHelper.instance().auth({
                showToast("微信授权失败")
            }) {
                mLoginViewModel.loginWechat.emit(it)
            }
        }
        binding.tvSendCode.setOnNoDoubleClickListener {
            val phone = binding.etPhone.text.toString()
            // Only this handler and the login handler check the phone against regexForPhone;
            // checkLoginEnable checks the length alone.
            if (!phone.matches(regexForPhone)) {
                showToast("请输入正确的手机号")
                return@setOnNoDoubleClickListener
            }
            // The payload pairs the phone with EmsCode.LOGIN as its type.
            mLoginViewModel.verify.emit(
                jsonStringOf(
                    "phone" to phone,
                    "type" to EmsCode.LOGIN
                )
            )
        }
        // Each change to either field re-runs the length check, so the button look follows the
        // input.
        binding.etPhone.doAfterTextChanged { checkLoginEnable() }
        binding.etCode.doAfterTextChanged { checkLoginEnable() }
        // Selection only changes how the button looks, so taps always reach this handler. It
        // checks the agreement and the phone itself and sends the code exactly as typed.
        binding.tvLogin.setOnNoDoubleClickListener {
            if (!binding.cbAgreement.isChecked) {
                showToast(getString(R.string.login_please_agree_user_protocol))
                return@setOnNoDoubleClickListener
            }
            val phone = binding.etPhone.text.toString()
            val code = binding.etCode.text.toString()
            if (!phone.matches(regexForPhone)) {
                showToast("请输入正确的手机号")
                return@setOnNoDoubleClickListener
            }
            mLoginViewModel.loginMobile.emit(
                jsonStringOf(
                    "phone" to phone,
                    "captcha" to code
                )
            )
        }
    }

    /**
     * For example, phone "13800138000" (11 characters) with code "123456" selects the button,
     * while code "12345" leaves it unselected.
     */
    private fun checkLoginEnable() {
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        binding.tvLogin.isSelected = phone.isNotEmpty() &&
                phone.length == 11 &&
                code.isNotEmpty() &&
                code.length == 6
    }

    override fun collectFlow() {
        mLoginViewModel.loginWechat.collectResultInLifecycleScope {
            // A result with no token opens the bind screen with its unionId. Otherwise the token
            // goes to jumpToMain.
            if (it.token == null) {
                startActivity(
                    intentBindWxActivity()
                        .putExtra("unionId", it.unionId)
                )
            } else {
                jumpToMain(it.token)
            }
        }
        mLoginViewModel.loginMobile.collectResultInLifecycleScope {
            // Both login paths end in jumpToMain, which decides whether the token is usable.
            jumpToMain(it.token)
        }
        // The onStart callback runs a countdown from 60 to 0. The send button stays disabled while
        // it runs and shows the seconds left, then is re-enabled with its original label. The
        // trailing block only shows the success toast.
        mLoginViewModel.verify.collectResultInLifecycleScope(
            onStart = {
                lifecycleScope.launch {
                    countDown(
                        60,
                        0,
                        onStart = {
                            binding.tvSendCode.isEnabled = false
                        },
                        onFinish = {
                            binding.tvSendCode.isEnabled = true
                            binding.tvSendCode.text = getString(R.string.login_get_code)
                        },
                        onTick = {
                            binding.tvSendCode.text = getString(R.string.login_get_code_after_seconds, it.toString())
                        }
                    )
                }
            }
        ) {
            showToast(getString(R.string.login_code_send_successful))
        }
    }

    /**
     * A null or empty token is stored nowhere and is reported through dispatchThrowable as
     * ErrorCodeException with code -1. Otherwise it is saved to SP before addShopStateFragment is
     * called.
     */
    private fun jumpToMain(token: String?) {
        if (token.isNullOrEmpty()) {
            dispatchThrowable(ErrorCodeException(-1, "token is null"))
        } else {
            SP.get().token = token
            addShopStateFragment()
        }
    }
}
