/*
 * Robolectric tests for signing in by SMS code and by WeChat. Both paths end at the shop creation
 * screen for a phone with no shop, and both leave a token in SP. SMS codes are read back from
 * StandInServer's log once the "code sent" toast appears. WeChat is simulated by installing a
 * package named com.tencent.mm and by sending an auth response to WXEntryActivity with
 * MMessageActV2. Started activities are taken from the application shadow, so waitForStart
 * consumes intents and skips any that name a different class.
 */
package com.telrator.community.login

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.telrator.community.base.util.SP
import com.telrator.community.login.view.BindWxActivity
import com.telrator.community.login.view.LoginActivity
import com.telrator.community.newPhone
import com.telrator.community.standin.StandInServer
import com.telrator.community.store.wxapi.WXEntryActivity
import com.telrator.community.useStandIn
import com.telrator.community.waitForToast
import com.telrator.community.waitUntil
import com.telrator.community.wx.WXHelper
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telrator.community.StandInRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(StandInRunner::class)
class LoginTest {

    /**
     * Read again on each use rather than captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Named by string, not by class; signed-in accounts without a shop are routed here.
     */
    private val createShop = "com.telrator.community.shop.view.CreateOrEditShopActivity"

    @Before
    fun setUp() {
        useStandIn()
        WXHelper.register(app)
    }

    /**
     * Pops the next recorded start; each call consumes one intent.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun waitForStart(className: String): Intent {
        var intent: Intent? = null
        // Polls the recorded starts and drops any whose class differs, until one matches; those
        // dropped intents cannot be read later.
        waitUntil(className) { nextStarted()?.takeIf { it.component?.className == className }?.also { intent = it } != null }
        return intent!!
    }

    /** Sends a code to the phone through the screen's button and reads it from the stand-in's log. */
    private fun sendCode(phone: String, click: () -> Unit): String {
        click()
        waitForToast("验证码发送成功")
        // The code is taken from the server log; !! fails the test if none was logged for this
        // phone.
        return StandInServer.smsCodeInLog(phone)!!
    }

    @Test
    fun phoneAndSmsCodeSignInThenRouteByShopState() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = newPhone()
        activity.binding.apply {
            // The agreement is accepted first, otherwise sending and signing in only show the
            // agreement toast.
            cbAgreement.isChecked = true
            etPhone.setText(phone)
            val code = sendCode(phone) { tvSendCode.performClick() }
            assertFalse(tvSendCode.isEnabled)
            // After sending, the button is disabled and counts down from 60 seconds.
            assertEquals("60秒后重新获取", tvSendCode.text.toString())
            etCode.setText(code)
            tvLogin.performClick()
        }
        // A new phone has no shop, so sign-in routes to shop creation and finishes the login
        // screen.
        waitForStart(createShop)
        assertEquals(true, SP.get().token?.isNotEmpty())
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun signInChecksAndWrongCodes() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = newPhone()
        activity.binding.apply {
            // "1234" is rejected as a phone number before any code is sent.
            etPhone.setText("1234")
            tvSendCode.performClick()
            waitForToast("请输入正确的手机号")
            etPhone.setText(phone)
            // The agreement is checked before the code: with a code typed but no agreement, the
            // agreement toast shows first.
            etCode.setText("000000")
            tvLogin.performClick()
            waitForToast("请先阅读并同意用户协议和隐私政策")
            ivLoginWx.performClick()
            waitForToast("请先阅读并同意用户协议和隐私政策")
            cbAgreement.isChecked = true
            ivLoginWx.performClick()
            // Without a com.tencent.mm package, WeChat sign-in reports that WeChat is not
            // installed.
            waitForToast("你还未安装微信！")
            tvLogin.performClick()
            // With a code typed but none sent yet, sign-in asks for a code first.
            waitForToast("请先获取验证码")
            val code = sendCode(phone) { tvSendCode.performClick() }
            // Types a code that always differs from the real one.
            etCode.setText(if (code == "000000") "111111" else "000000")
            tvLogin.performClick()
            waitForToast("验证码错误")
        }
        assertNull(SP.get().token)
    }

    /** Plays the WeChat app: it answers the sign-in request at the app's WXEntryActivity. */
    private fun weChatAnswers(code: String) {
        // A successful auth response (errCode 0) carrying the given code and state "auth".
        val answer = SendAuth.Resp().apply {
            this.code = code
            errCode = 0
            state = "auth"
        }
        // Delivered as WeChat's answer would be, addressed to WXEntryActivity; the start is only
        // recorded, so the activity is built by hand from the recorded intent.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            token = "com.tencent.mm.openapi.token"
            bundle = Bundle().also {
                answer.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        val intent = waitForStart(WXEntryActivity::class.java.name)
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }

    @Test
    fun weChatSignInBindsANewAccountToAPhone() {
        // Registers a package named com.tencent.mm, which lets the WeChat sign-in path go on.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        // Prefixing a fresh phone number gives each run its own WeChat code.
        val weChatCode = "auth-" + newPhone()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.cbAgreement.isChecked = true
        login.binding.ivLoginWx.performClick()
        weChatAnswers(weChatCode)
        val bindIntent = waitForStart(BindWxActivity::class.java.name)
        // The unionId derived from the code is "wx-" plus the code itself.
        assertEquals("wx-$weChatCode", bindIntent.getStringExtra("unionId"))

        val bind = Robolectric.buildActivity(BindWxActivity::class.java, bindIntent).setup().get()
        val phone = newPhone()
        bind.binding.apply {
            etPhone.setText(phone)
            etCode.setText(sendCode(phone) { tvSendCode.performClick() })
            tvBind.performClick()
        }
        waitForStart(createShop)
        val boundToken = SP.get().token
        assertEquals(true, boundToken?.isNotEmpty())

        // The account is known now: the same WeChat account signs straight in.
        SP.get().token = null
        // With the token cleared, the final check passes only if the WeChat answer alone signs in.
        login.binding.ivLoginWx.performClick()
        weChatAnswers(weChatCode)
        waitForStart(createShop)
        assertEquals(true, SP.get().token?.isNotEmpty())
    }
}
