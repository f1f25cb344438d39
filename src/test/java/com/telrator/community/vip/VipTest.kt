/*
 * Runs OpenVipActivity's VIP page under Robolectric: how it shows a new or expired merchant, how
 * an invite code is checked, and the WeChat and Alipay payment loops. Before each test, setUp
 * registers both pay helpers, signs a new phone in and applies for a shop. install makes the
 * package manager report WeChat or Alipay as installed, and without it paying ends in a
 * not-installed toast. page builds the screen and waits for its loaded state, then returns the
 * controller, so a test can pause and resume it as if coming back from the pay app after changing
 * the order on the server through StandInServer.
 */
package com.telrator.community.vip

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.telrator.community.StandInRunner
import com.telrator.community.base.util.WebUrl
import com.telrator.community.base.view.WebViewActivity
import com.telrator.community.applyForShop
import com.telrator.community.confirmDialog
import com.telrator.community.signIn
import com.telrator.community.standin.StandInServer
import com.telrator.community.useStandIn
import com.telrator.community.vip.view.OpenVipActivity
import com.telrator.community.waitForToast
import com.telrator.community.waitUntil
import com.telrator.community.wx.WXHelper
import com.telrator.community.zfb.ZfbHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(StandInRunner::class)
class VipTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var phone: String

    @Before
    fun setUp() {
        useStandIn()
        WXHelper.register(app)
        ZfbHelper.register()
        phone = signIn()
        applyForShop()
    }

    /**
     * Adds a package with one signature to Robolectric's package manager, so the app finds that
     * package installed.
     */
    private fun install(packageName: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature("00"))
    })

    private fun page(): ActivityController<OpenVipActivity> {
        val controller = Robolectric.buildActivity(OpenVipActivity::class.java).setup()
        // The VIP state and the price load after setup, so tests wait until both are shown.
        waitUntil("the VIP state and price") { controller.get().binding.tvVip.text.isNotEmpty() && controller.get().binding.tvPrice.text.isNotEmpty() }
        return controller
    }

    /**
     * Gives null when there is no dialog or it has no tv_content view.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.telrator.community.base.R.id.tv_content)?.text?.toString()

    @Test
    fun theVipPageForANewAndAnExpiredMerchant() {
        val b = page().get().binding
        assertEquals("好邻居保洁", b.tvName.text.toString())
        assertEquals("您当前未开通vip会员", b.tvVip.text.toString())
        assertEquals("立即开通", b.tvPay.text.toString())
        assertEquals(View.VISIBLE, b.llInviteCodeGroup.visibility)
        assertEquals("¥365/年", b.tvPrice.text.toString())
        // The rights list must hold 10 items.
        assertEquals(10, b.rvEquity.adapter!!.itemCount)
        // single() throws unless the agreement text carries exactly one ClickableSpan; the start
        // is then read from the application's shadow, not the activity's.
        val link = (b.tvProtocol.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        link.onClick(b.tvProtocol)
        val agreement = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals(WebUrl.HYFWXY, agreement.getStringExtra("url"))

        // Expired three days ago: the line names that date, the button changes to renewing and the
        // invite code group is hidden.
        val expired = LocalDate.now().minusDays(3).toString()
        StandInServer.grantVip(phone, expired)
        val renew = page().get().binding
        assertEquals("您的会员在${expired}已过期", renew.tvVip.text.toString())
        assertEquals("立即续费", renew.tvPay.text.toString())
        assertEquals(View.GONE, renew.llInviteCodeGroup.visibility)
    }

    @Test
    fun anInviteCodeNamesItsProviderBeforePaying() {
        val b = page().get().binding
        b.etInviteCode.setText("P999")
        b.tvPay.performClick()
        // An unknown code only toasts, and no dialog opens.
        waitForToast("邀请码不存在")
        Thread.sleep(110)
        b.etInviteCode.setText("P100")
        b.tvPay.performClick()
        // A known code asks to confirm binding its provider; after confirming, WeChat is the
        // default way to pay and isn't installed.
        waitUntil("the provider") { dialogText() == "确定绑定 '青禾' 服务商吗" }
        confirmDialog()
        waitForToast("你还未安装微信！")
        Thread.sleep(110)
        // With the field emptied, the dialog still names the provider found for P100, in a shorter
        // wording, and appears at once without a wait.
        b.etInviteCode.setText("")
        b.llZfbPay.performClick()
        b.tvPay.performClick()
        assertEquals("确定绑定 '青禾' 吗", dialogText())
        confirmDialog()
        waitForToast("你还未安装支付宝！")
    }

    @Test
    fun payWithWeChatUnpaidFailedThenPaid() {
        install("com.tencent.mm")
        val controller = page()
        val activity = controller.get()
        // Pays, confirms, then runs the main looper's queued work so the pay request goes out.
        fun payAndReturn() {
            Thread.sleep(110)
            activity.binding.tvPay.performClick()
            confirmDialog()
            Thread.sleep(300)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        payAndReturn()
        // Pausing and resuming acts as the return from WeChat; the order is still unpaid, so the
        // page shows the unpaid tip.
        controller.pause().resume()
        waitUntil("the unpaid tip") { dialogText() == "订单未支付，如果您确定已经付款，请联系客服，勿要重复付款。" }
        confirmDialog()

        payAndReturn()
        // The latest order is marked failed before the return, so the check made on return toasts
        // a failure.
        StandInServer.markLatestFailed(phone)
        controller.pause().resume()
        waitForToast("支付失败")

        // With VIP expired yesterday, a paid renewal must run to one year from today.
        StandInServer.grantVip(phone, LocalDate.now().minusDays(1).toString())
        payAndReturn()
        StandInServer.markLatestPaid(phone)
        // WeChat answers at the app's pay entry, which hands the reply on and closes.
        val reply = com.tencent.mm.opensdk.modelpay.PayResp().apply { errCode = 0 }
        // Sends a PayResp with errCode 0 through WeChat's message channel to WXPayEntryActivity;
        // the intent it starts is built into that activity, which must finish at once.
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app, com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = com.telrator.community.store.wxapi.WXPayEntryActivity::class.java.name
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = android.os.Bundle().also { reply.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        val entry = Robolectric.buildActivity(com.telrator.community.store.wxapi.WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(true, entry.isFinishing)
        controller.pause().resume()
        waitForToast("支付成功")
        val end = LocalDate.now().plusYears(1).toString()
        waitUntil("the renewed VIP") { activity.binding.tvVip.text.toString() == "会员有效期至$end" }
        // After a paid renewal, the page sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun payWithAlipayAsksTheServerAfterReturning() {
        install("com.eg.android.AlipayGphone")
        val controller = page()
        val activity = controller.get()
        activity.binding.llZfbPay.performClick()
        activity.binding.tvPay.performClick()
        confirmDialog()
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The order is marked paid before the page resumes, so the check it makes on return finds
        // it paid.
        StandInServer.markLatestPaid(phone)
        controller.pause().resume()
        controller.pause().resume()
        waitForToast("支付成功")
        waitUntil("the VIP") { activity.binding.tvVip.text.startsWith("会员有效期至") }
    }
}
