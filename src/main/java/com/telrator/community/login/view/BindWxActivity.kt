/*
 * Lets a user verify a phone number with a code and bind it to the account identified by the
 * `unionId` intent extra. `initView` styles the screen, and `initEvent` checks input and emits
 * JSON request strings into the two `model` flows. `collectFlow` handles the results: a successful
 * code request starts a 60-second resend countdown, and a successful bind stores the returned
 * token, then calls `addShopStateFragment`. `checkBindEnable` keeps `tvBind`'s selected state, and
 * so its colours, in step with both text fields.
 */
package com.telrator.community.login.view

import android.graphics.Color
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.telrator.community.base.http.ErrorCodeException
import com.telrator.community.base.route.addShopStateFragment
import com.telrator.community.base.util.EmsCode
import com.telrator.community.base.util.SP
import com.telrator.community.base.util.ShapeDrawableBuilder
import com.telrator.community.base.view.BaseActivity
import com.telrator.community.login.R
import com.telrator.community.login.databinding.ActivityBindWxBinding
import com.telrator.community.login.viewmodel.BindWxViewModel
import io.bridge.appendSystemUiBottomPadding
import io.bridge.appendSystemUiTopPadding
import io.bridge.immersionSystemBars
import io.bridge.jsonStringOf
import io.bridge.px
import io.bridge.registerOnSystemUiChangeCallback
import io.bridge.regexForPhone
import io.bridge.setBackground
import io.bridge.setOnNoDoubleClickListener
import io.bridge.setStateTextColor
import io.bridge.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BindWxActivity : BaseActivity<ActivityBindWxBinding>() {

    /**
     * Falls back to an empty string when the extra is absent; it is read only when the bind
     * request is built.
     */
    private val unionId by lazy {
        intent.getStringExtra("unionId").orEmpty()
    }

    private val model by viewModels<BindWxViewModel>()

    override fun init() {

    }

    override fun initView() {
        immersionSystemBars()
        registerOnSystemUiChangeCallback {
            binding.tvTips.appendSystemUiTopPadding()
            binding.root.appendSystemUiBottomPadding()
        }
        binding.tvSendCode.setStateTextColor(
            android.R.attr.state_selected to Color.parseColor("#2C78FF"),
            -android.R.attr.state_selected to Color.parseColor("#999999"),
        )
        // Sets the initial selected state from the current field contents; the state lists applied
        // below map that state to colours.
        checkBindEnable()
        binding.tvBind.setBackground(
            android.R.attr.state_selected to ShapeDrawableBuilder().apply {
                color(Color.parseColor("#387FFF"))
                corners(18.px)
            }.build(),
            -android.R.attr.state_selected to ShapeDrawableBuilder().apply {
                color(Color.parseColor("#D1E1FF"))
                corners(18.px)
            }.build(),
        )
        binding.tvBind.setStateTextColor(
            android.R.attr.state_selected to Color.parseColor("#FFFFFF"),
            -android.R.attr.state_selected to Color.parseColor("#666666"),
        )
    }

    override fun initEvent() {
        binding.tvSendCode.setOnNoDoubleClickListener {
            val phone = binding.etPhone.text.toString()
            if (!phone.matches(regexForPhone)) {
                "请输入正确的手机号".showToast()
            } else {
                // `type` tells the request which purpose the code is for; the countdown starts
                // only in the `verify` result handler, not here.
                model.verify.emit(jsonStringOf("phone" to phone, "type" to EmsCode.BIND_WX))
            }
        }
        binding.etPhone.doAfterTextChanged { checkBindEnable() }
        binding.etCode.doAfterTextChanged { checkBindEnable() }
        binding.tvBind.setOnNoDoubleClickListener {
            val phone = binding.etPhone.text.toString()
            val code = binding.etCode.text.toString()
            if (!phone.matches(regexForPhone)) {
                "请输入正确的手机号".showToast()
            } else {
                // Only the phone format is checked before sending; the code is passed as typed.
                model.weChatBindPhone.emit(
                    jsonStringOf(
                        "code" to code,
                        "phone" to phone,
                        "unionId" to unionId,
                    )
                )
            }
        }
    }

    /**
     * For example, phone "13800138000" (11 characters) with code "123456" selects the button,
     * while code "12345" leaves it unselected; only lengths are checked, not digits.
     */
    private fun checkBindEnable() {
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        binding.tvBind.isSelected =
            phone.isNotEmpty() && phone.length == 11 && code.isNotEmpty() && code.length == 6
    }

    override fun collectFlow() {
        model.weChatBindPhone.collectResultInLifecycleScope {
            jumpToMain(it.token)
        }
        model.verify.collectResultInLifecycleScope {
            getString(R.string.login_code_send_successful).showToast()
            val tvSendCode = binding.tvSendCode
            // `onStart` shows 60 and disables the button, then each value waits one second before
            // display, so 59 appears after 1 s and 0 after 60 s. `onCompletion` then re-enables
            // the button and restores its text; it also runs if the coroutine is cancelled along
            // with `lifecycleScope`.
            lifecycleScope.launch {
                // 60 second countdown before the code can be requested again
                (59 downTo 0).asFlow()
                    .onEach {
                        delay(1_000)
                    }
                    .onStart {
                        tvSendCode.text =
                            getString(R.string.login_get_code_after_seconds, "60")
                        tvSendCode.isEnabled = false
                    }
                    .onCompletion {
                        tvSendCode.isEnabled = true
                        tvSendCode.text = getString(R.string.login_get_code)
                    }
                    .collect {
                        tvSendCode.text =
                            getString(R.string.login_get_code_after_seconds, it.toString())
                    }
            }
        }
    }

    /**
     * 登录后跳转到主界面
     */
    private fun jumpToMain(token: String?) {
        // A null or empty token is reported as an `ErrorCodeException` with code -1, and the
        // screen stays where it is.
        if(token.isNullOrEmpty()) {
            dispatchThrowable(ErrorCodeException(-1, "token is null"))
            return
        } else {
            // The token is saved before `addShopStateFragment` runs.
            SP.get().token = token
        }
        addShopStateFragment()
    }
}
