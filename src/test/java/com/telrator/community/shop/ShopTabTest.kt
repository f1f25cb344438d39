/*
 * Runs the merchant's shop tab and the screens it opens under Robolectric, while helpers such as
 * call, review and StandInServer set up and read the server's records. Before each test, setUp
 * signs a new phone in, applies for a shop and reviews it with "1", so every test starts as a
 * merchant with a shop and no VIP. Tests click views and then take the intent that was started
 * from the activity's shadow, or they change server records and then refresh or build a new
 * screen. Server records are always changed before the screen that should show them loads or
 * refreshes, and never after.
 */
package com.telrator.community.shop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.ml.scan.HmsScan
import com.telrator.community.StandInRunner
import com.telrator.community.base.util.SP
import com.telrator.community.base.util.WebUrl
import com.telrator.community.base.view.ScanResultActivity
import com.telrator.community.base.view.WebViewActivity
import com.telrator.community.applyForShop
import com.telrator.community.call
import com.telrator.community.confirmDialog
import com.telrator.community.layOut
import com.telrator.community.review
import com.telrator.community.main.view.MainActivity
import com.telrator.community.shop.view.ShopBusinessTypeActivity
import com.telrator.community.shop.view.ShopFragment
import com.telrator.community.shop.view.ShopSettingActivity
import com.telrator.community.shop.view.ShopVipCodeActivity
import com.telrator.community.openShopHome
import com.telrator.community.signIn
import com.telrator.community.standin.StandInServer
import com.telrator.community.useStandIn
import com.telrator.community.waitForToast
import com.telrator.community.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(StandInRunner::class)
class ShopTabTest {

    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only in setUp; admin calls and grantVip use it to name this merchant.
     */
    private lateinit var phone: String

    @Before
    fun setUp() {
        // The order matters: signIn returns the phone that review and later admin calls use, and
        // the shop that applyForShop sends is the one the tests read back.
        useStandIn()
        phone = signIn()
        applyForShop()
        review(phone, "1")
    }

    /**
     * Builds MainActivity, switches to the shop tab and returns both once the fragment shows the
     * shop's name.
     */
    private fun shopTab(): Pair<MainActivity, ShopFragment> {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.binding.navView.selectedItemId = com.telrator.community.main.R.id.menu_item_shop
        // single() throws when there is no ShopFragment or more than one.
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().single()
        // The name arrives after setup, so a check run without this wait would read empty views.
        waitUntil("the shop") { fragment.isVisible && fragment.binding.tvShopName.text.isNotEmpty() }
        return home to fragment
    }

    @Test
    fun theDashboardShowsTheShopAndItsVipLineAndOpensEachScreen() {
        val (home, shop) = shopTab()
        val b = shop.binding
        assertEquals("好邻居保洁", b.tvShopName.text.toString())
        assertEquals("福州路75号3号楼", b.tvShopAddress.text.toString())
        assertEquals("闭店中", b.tvShopOpen.text.toString())
        assertEquals("开通会员立享优惠", b.tvVipTip.text.toString())
        assertEquals("您当前未开通vip会员", b.tvVip.text.toString())

        // Reads SwipeRefreshLayout's private listener by reflection, so calling onRefresh runs the
        // same code as a pull gesture, with no gesture needed; a rename of that field in the
        // library makes getDeclaredField throw.
        val refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Two rounds: an end date one year ahead expects the active tip and a valid-until line,
        // and yesterday expects the expired tip and an expired-on line, each holding that same
        // date.
        for ((date, tip, line) in listOf(LocalDate.now().plusYears(1).toString().let { Triple(it, "商家会员已开启", "会员有效期至$it") },
                LocalDate.now().minusDays(1).toString().let { Triple(it, "商家会员已过期", "过期时间$it") })) {
            // The grant changes only the server, so the screen shows it only after the refresh
            // below.
            StandInServer.grantVip(phone, date)
            (refresh.get(b.root) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // Waits on the tip alone, then reads the second line right away, so the test expects
            // both to update together.
            waitUntil(tip) { b.tvVipTip.text.toString() == tip }
            assertEquals(line, b.tvVip.text.toString())
        }

        // The shadow queues the intents the activity started; each nextStartedActivity… call takes
        // the oldest one off its queue.
        val started = shadowOf(home)
        b.llSetting.performClick()
        // Settings is read from the plain queue, while the four screens below are read from the
        // for-result queue.
        assertEquals(ShopSettingActivity::class.java.name, started.nextStartedActivity.component!!.className)
        for ((view, screen) in listOf(b.ivEdit to "shop.view.CreateOrEditShopActivity", b.tvShopOpen to "shop.view.ShopBusinessTypeActivity",
                b.flVip to "vip.view.OpenVipActivity", b.ivShopImage to "shop.view.ShopHomeActivity")) {
            Thread.sleep(110)
            // Each click must start the screen paired with it in the list.
            view.performClick()
            assertEquals("com.telrator.community.$screen", started.nextStartedActivityForResult.intent.component!!.className)
        }
    }

    @Test
    fun theShopsHomePageShowsTheShopAndItsFourSections() {
        // Two evaluations are added before the tab is built, so the evaluation count below should
        // read 2.
        call("POST", "admin/evaluate", "phone=$phone&vote=4&content=干净", form = true)
        call("POST", "admin/evaluate", "phone=$phone&vote=5&content=准时", form = true)
        val (home, shop) = shopTab()
        shop.binding.ivShopImage.performClick()
        // openShopHome gets the exact intent the image click asked for, so the home page receives
        // the same extras.
        val activity = openShopHome(shadowOf(home).nextStartedActivityForResult.intent).get()
        val b = activity.binding
        waitUntil("the shop's home") { b.tvShopName.text.toString() == "好邻居保洁" }
        // Compares all five values as one list, so a failure shows every value at once; the work
        // time keeps its trailing space and must match exactly.
        assertEquals(listOf("家政保洁", "周一 09:00 - 18:00 ", "福州路75号3号楼", View.VISIBLE, 5),
            listOf(b.tvIndustry.text.toString(), b.tvWorkTime.text.toString(), b.tvAddress.text.toString(), b.tvEdit.visibility, b.start.count))
        val now = java.time.LocalDateTime.now()
        // Works out from the clock whether the shop should be open: Monday 10:30 gives true,
        // Tuesday 10:30 gives false, and Monday 09:00 exactly gives false because both comparisons
        // are strict.
        val open = now.dayOfWeek == java.time.DayOfWeek.MONDAY && now.toLocalTime() > java.time.LocalTime.of(9, 0) && now.toLocalTime() < java.time.LocalTime.of(18, 0)
        assertEquals(if (open) "营业中" else "休息中", b.tvIsWork.text.toString())
        // Finds the fragment held in each section's container by the container id and compares
        // class simple names.
        assertEquals(listOf("SimpleServiceListFragment", "SimpleEmployeeListFragment", "SimpleEvaluateListFragment", "SimpleEventListFragment"),
            listOf(b.llItemService, b.llItemEmployee, b.llItemEvaluate, b.llItemEvent).map { activity.supportFragmentManager.findFragmentById(it.id)!!.javaClass.simpleName })

        // When tv_count is missing, ?.text gives null and toString() gives "null", so the wait
        // keeps polling instead of throwing.
        waitUntil("the evaluations section") { b.llItemEvaluate.findViewById<TextView>(com.telrator.community.evaluate.R.id.tv_count)?.text.toString() == "评价(2)" }
        // Lays the views out so they have real positions; the scroll check below compares scrollY
        // with the section's top.
        activity.layOut(height = 300)
        b.tvItemEvaluate.performClick()
        // Choosing the evaluation tab deselects the service tab and scrolls the page to the
        // evaluation section.
        assertEquals(listOf(false, true, b.llItemEvaluate.top), listOf(b.tvItemService.isSelected, b.tvItemEvaluate.isSelected, b.scrollView.scrollY))
        b.tvEdit.performClick()
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.telrator.community.shop.view.CreateOrEditShopActivity", edit.component!!.className)
        // The edit screen must get the same shop id that the server's get/shop returns.
        assertEquals((call("GET", "get/shop", token = SP.get().token) as Map<*, *>)["id"], edit.getStringExtra("id"))
    }

    @Test
    fun settingsLogOutShowThePagesAndCancelTheAccount() {
        val activity = Robolectric.buildActivity(ShopSettingActivity::class.java).setup().get()
        val b = activity.binding
        b.tvVerson.performClick()
        // The version row answers with a toast and starts no screen.
        waitForToast("当前版本：V1.0.0")
        // Each link must open WebViewActivity with its WebUrl value under the "url" extra.
        for ((view, url) in listOf(b.tvPrivacyPolicy to WebUrl.YSZC, b.tvUserAgreement to WebUrl.ZCXY, b.tvAbout to WebUrl.GYRL)) {
            view.performClick()
            val page = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra("url"))
        }
        b.tvUnLogin.performClick()
        confirmDialog()
        // After logging out, the stored token is gone and the login screen has been started.
        assertNull(SP.get().token)
        assertEquals("com.telrator.community.login.view.LoginActivity", shadowOf(activity).nextStartedActivity.component!!.className)

        // Signed in again, the account is cancelled: the server forgets it.
        signIn(phone)
        // The token is kept before cancelling so it can be tried against the server afterward.
        val token = SP.get().token
        b.tvSignOut.performClick()
        confirmDialog()
        waitForToast("注销成功")
        assertEquals("com.telrator.community.login.view.LoginActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        // runCatching keeps the failure; if the call succeeds, exceptionOrNull gives null and the
        // assert below fails.
        val refused = runCatching { call("GET", "get/checkStatus", token = token) }.exceptionOrNull()
        assertEquals("登录已失效", refused?.message)
    }

    @Test
    fun openingTheShopNeedsAnActiveVip() {
        val activity = Robolectric.buildActivity(ShopBusinessTypeActivity::class.java).setup().get()
        val b = activity.binding
        // Submits before anything is chosen; the screen must stay open.
        b.tvSubmit.performClick()
        // The closed mark appears once the current state has loaded from the server.
        waitUntil("the current state") { b.ivShopClose.visibility == View.VISIBLE }
        assertFalse("nothing was chosen to send", activity.isFinishing)
        // Choosing to open without VIP toasts and leaves the open mark hidden.
        b.llShopOpen.performClick()
        waitForToast("您还不是vip，无法开店")
        assertEquals(View.GONE, b.ivShopOpen.visibility)

        StandInServer.grantVip(phone, LocalDate.now().plusYears(1).toString())
        // A new screen is built after the grant, so the state it loads already includes the VIP.
        val vip = Robolectric.buildActivity(ShopBusinessTypeActivity::class.java).setup().get()
        waitUntil("the current state") { vip.binding.ivShopClose.visibility == View.VISIBLE }
        vip.binding.llShopOpen.performClick()
        vip.binding.tvSubmit.performClick()
        waitUntil("the shop opened") { vip.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(vip).resultCode)
        // On the server, shopStatus becomes "1" after the open is submitted.
        assertEquals("1", (call("GET", "get/shop", token = SP.get().token) as Map<*, *>)["shopStatus"])
    }

    @Test
    fun theVipCodeIsForVipsAndReadsAsTheMerchant() {
        val (_, shop) = shopTab()
        shop.binding.llCode.performClick()
        // A merchant without VIP gets a toast instead of the code screen.
        waitForToast("您当前不是 vip ")

        // The cast throws if get/shop has no merchantId string.
        val merchantId = (call("GET", "get/shop", token = SP.get().token) as Map<*, *>)["merchantId"] as String
        // Built directly, with the merchant id passed as the "id" extra.
        val activity = Robolectric.buildActivity(ShopVipCodeActivity::class.java, Intent().putExtra("id", merchantId)).setup().get()
        // The cast throws unless the image is a BitmapDrawable.
        val bitmap = (activity.binding.ivCode.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Copies the bitmap's pixels and decodes them with ZXing's QR reader, so the test checks
        // what a scanner would read.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("""{"type":"TYPE_MERCHANT_VIP","result":{"id":"$merchantId"}}""", text)
    }

    @Test
    fun eachKindOfScanGoesWhereItSays() {
        // Takes an order through its whole run: an admin creates it, the merchant lists page 1
        // with orderStatus "2" and takes the first record, accepts it with result 1, completes it,
        // and an admin marks it paid.
        call("POST", "admin/order", "phone=$phone&title=日常保洁", form = true)
        val order = call("POST", "merchantOrder", """{"current":1,"pageSize":"10","orderStatus":"2"}""", SP.get().token)
            .let { ((it as Map<*, *>)["records"] as List<*>).first() as Map<*, *> }
        val id = order["id"] as String
        call("POST", "isAcceptOrder", """{"id":"$id","result":1}""", SP.get().token)
        call("POST", "completeMerchantOrder", """{"id":"$id","remark":"好"}""", SP.get().token)
        call("POST", "admin/order/pay", "phone=$phone&id=$id", form = true)
        // With the camera granted, a click opens the scanner without first asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (home, shop) = shopTab()
        val started = shadowOf(home)
        // Clicks scan, runs the main looper's queued work, checks that ScanKitActivity was started
        // for a result, and then sends back an HmsScan of the given text under "SCAN_RESULT".
        fun scan(text: String) {
            Thread.sleep(110)
            shop.binding.ivScan.performClick()
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            val intent = started.nextStartedActivityForResult.intent
            assertEquals(ScanKitActivity::class.java.name, intent.component!!.className)
            started.receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", HmsScan(text)))
        }
        // The result is itself a JSON string holding the order id; after confirming, the order on
        // the server must reach status "3".
        scan("""{"type":"TYPE_ORDER_PAY","result":"{\"id\":\"$id\"}"}""")
        confirmDialog()
        waitForToast("操作成功")
        assertEquals("3", (call("GET", "userOrder/detail/$id", token = SP.get().token) as Map<*, *>)["orderStatus"])

        scan("""{"type":"SERVICE_PROVIDER","result":"{\"code\":\"P100\"}"}""")
        val vip = started.nextStartedActivityForResult.intent
        assertEquals("com.telrator.community.vip.view.OpenVipActivity", vip.component!!.className)
        // Only the value is checked: some extra of the VIP screen must equal the scanned code,
        // under any key.
        assertEquals(true, vip.extras?.keySet()?.any { vip.extras!!.get(it) == "P100" })

        // Plain text, and an order-pay scan whose result is not JSON, both open
        // ScanResultActivity.
        scan("hello")
        assertEquals(ScanResultActivity::class.java.name, started.nextStartedActivity.component!!.className)
        scan("""{"type":"TYPE_ORDER_PAY","result":"paid"}""")
        assertEquals(ScanResultActivity::class.java.name, started.nextStartedActivity.component!!.className)

        // The camera refused: no scan, a toast.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        Thread.sleep(110)
        shop.binding.ivScan.performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // With the camera denied, the click only asks for permission; the test reads that request
        // back.
        val ask = started.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        // Robolectric doesn't answer the request itself, so the denial is delivered by hand with
        // the same request code.
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitForToast("没有相机权限～，冒的办法扫码撒")
    }
}

