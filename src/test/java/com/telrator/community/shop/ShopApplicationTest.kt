/*
 * Covers a merchant's shop application from the first form to the review result: validation order
 * on the create form, the industry and location pickers, picture upload and deletion, choosing
 * days and hours, the waiting screen, rejection, editing an approved shop, and routing on launch
 * by review status. setUp signs in, and most tests then either fill the form directly through the
 * activity's public fields or apply in one step with applied() and set the review outcome with
 * review(). Screens are linked by started(), which waits for a given activity to be launched and
 * returns its intent, and by receiveResult, which hands a hand-built result back to the caller.
 * Server state is checked through get/shop and get/checkStatus with the current token.
 */
package com.telrator.community.shop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.location.AMapLocationClient
import com.telrator.community.base.dialog.DialogEntity
import com.telrator.community.base.util.SP
import com.telrator.community.applyForShop
import com.telrator.community.review
import com.telrator.community.call
import com.telrator.community.PipeLikeFiles
import com.telrator.community.layOut
import com.telrator.community.map.view.SearchLocationActivity
import com.telrator.community.pictureFile
import com.telrator.community.shop.view.CreateOrEditShopActivity
import com.telrator.community.shop.view.EditShopActivity
import com.telrator.community.shop.view.ShopExamineResultActivity
import com.telrator.community.shop.view.ShopIndustryActivity
import com.telrator.community.signIn
import com.telrator.community.useStandIn
import com.telrator.community.waitForToast
import com.telrator.community.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telrator.community.StandInRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(StandInRunner::class)
class ShopApplicationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var phone: String

    @Before
    fun setUp() {
        useStandIn()
        phone = signIn()
    }

    /**
     * Read from SP on every call, so it always reflects the most recent sign-in.
     */
    private fun token() = SP.get().token

    /**
     * Polls the queue of started intents until one targets className; nextStartedActivity removes
     * each intent it returns, so intents for other screens are dropped while waiting.
     */
    private fun started(activity: Activity, className: String): Intent {
        var intent: Intent? = null
        waitUntil(className) {
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == className }?.also { intent = it } != null
        }
        return intent!!
    }

    /** A picture's URL as the upload answers it (the picture path itself is its own test). */
    private fun uploadedPicture() = "http://test.testservice.example:8083/files/${System.nanoTime()}.jpeg"

    /**
     * Registers a place on the server and returns its id, the value the form expects as
     * locationId.
     */
    private fun location(): String = call("POST", "location/upload", """{"title":"人民广场","snippet":"福州路75号"}""", token()) as String

    /**
     * Applies in one step with business days "1,2", which the edit form shows as 周一,周二.
     */
    private fun applied() = applyForShop(week = "1,2")

    @Test
    fun applyWalksTheChecksInOrderThenSubmits() {
        val activity = Robolectric.buildActivity(CreateOrEditShopActivity::class.java).setup().get()
        val b = activity.binding
        val submit = { b.tvSubmit.performClick() }
        fun expect(toast: String) { submit(); waitForToast(toast) }

        expect("请选择行业类别")
        // also performs the tap and still passes the activity on, so started() sees the picker
        // that the tap launched.
        shadowOf(activity).receiveResult(started(activity.also { b.tvIndustryCategory.performClick() }, ShopIndustryActivity::class.java.name),
            Activity.RESULT_OK, Intent().putExtra("name", "家政保洁").putExtra("id", "1"))
        assertEquals("家政保洁", b.tvIndustryCategory.text.toString())
        expect("请输入店名")
        b.etShopName.setText("好邻居保洁")
        b.etShopName.text.replace(0, 3, "!")
        assertEquals("a refused replacement keeps the selected text", "好邻居保洁", b.etShopName.text.toString())
        expect("请选择店铺地址")
        shadowOf(activity).receiveResult(started(activity.also { b.tvShopLocation.performClick() }, SearchLocationActivity::class.java.name),
            Activity.RESULT_OK, Intent().putExtra("name", "人民广场").putExtra("locationId", location()))
        expect("请输入详细地址")
        b.etShopAddress.setText("3号楼")
        expect("请上传至少一张营业执照")
        // The picture adapters are filled directly; the real upload path is covered by
        // addAndDeleteAPicture.
        activity.mLicenseAdapter.submitList(listOf(uploadedPicture()))
        expect("请上传至少一张LOGO")
        activity.mLogoAdapter.submitList(listOf(uploadedPicture()))
        expect("请上传至少一张店铺封面")
        activity.mCoverAdapter.submitList(listOf(uploadedPicture()))
        expect("请选择服务日")
        activity.mWeek = listOf(DialogEntity("1", "周一"), DialogEntity("3", "周三"))
        expect("请选择开始时间")
        activity.mBeginTime = "18:00"
        expect("请选择结束时间")
        activity.mEndTime = "18:00"
        // Equal times are refused like a start after the end: 18:00 to 18:00 fails, and 09:00 to
        // 18:00 passes.
        expect("开始时间不能大于等于结束时间")
        activity.mBeginTime = "09:00"
        // The submit button's selected state changes only when checkUi runs, not when the fields
        // are assigned directly.
        assertFalse(b.tvSubmit.isSelected)
        activity.checkUi()
        assertTrue(b.tvSubmit.isSelected)
        submit()
        // The result screen is launched before the success toast is checked.
        started(activity, ShopExamineResultActivity::class.java.name)
        waitForToast("申请成功")
        // A new application is pending, with status "0".
        assertEquals("0", call("GET", "get/checkStatus", token = token()))
        val shop = call("GET", "get/shop", token = token()) as Map<*, *>
        // The chosen day ids are joined with commas: 1 and 3 give "1,3".
        assertEquals("1,3", shop["businessWeek"])
        assertEquals("福州路75号", shop["snippet"])
    }

    @Test
    fun backOnTheFirstScreenOffersSwitchingAccountOrLeaving() {
        // The activity stack is cleared so the form opens as the only screen, the case in which
        // back asks whether to leave.
        io.bridge.activityStack.clear()
        val activity = Robolectric.buildActivity(CreateOrEditShopActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定退出编辑吗?", dialog.findViewById<TextView>(com.telrator.community.base.R.id.tv_content).text.toString())
        // The cancel button of the back dialog switches account by opening the login screen.
        dialog.findViewById<View>(com.telrator.community.base.R.id.tv_cancel).performClick()
        assertEquals("com.telrator.community.login.view.LoginActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pickTheIndustry() {
        val activity = Robolectric.buildActivity(ShopIndustryActivity::class.java).setup().get()
        val list = activity.binding.rvShopType
        // itemCount is read through a safe call, because the adapter may not be attached yet.
        waitUntil("the industries") { (list.adapter?.itemCount ?: 0) > 0 }
        activity.layOut()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("家政保洁", row.findViewById<TextView>(R.id.tv_name).text.toString())
        row.performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("家政保洁", result.getStringExtra("name"))
        assertEquals("1", result.getStringExtra("id"))
    }

    @Test
    fun pickALocationNearbyOrByKeywordPageByPage() {
        AMapLocationClient.updatePrivacyAgree(app, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().get()
        val adapter = activity.mSearchLocationAdapter
        // The first page of nearby places holds 20 entries; loading more brings the total to 28.
        waitUntil("nearby places") { adapter.data.size == 20 }
        adapter.loadMoreModule.loadMoreToLoading()
        waitUntil("the next page") { adapter.data.size == 28 }
        assertTrue(adapter.data.none { it.title == "陆家嘴东方明珠" })

        activity.binding.etInput.setText("外滩")
        // Releasing Enter in the input runs a keyword search, which replaces the nearby results.
        activity.binding.etInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        waitUntil("places called 外滩") { adapter.data.size == 1 }
        val poi = adapter.data[0]
        assertEquals("外滩观景台", poi.title)
        activity.layOut()
        activity.binding.rvLocation.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The screen finishes once the server has answered with the place's id, so finishing marks
        // the end of the round trip.
        waitUntil("the location's id") { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        assertEquals("外滩观景台", result.getStringExtra("name"))
        assertTrue(result.getStringExtra("locationId")!!.isNotEmpty())
    }

    @Test
    @Config(shadows = [PipeLikeFiles::class])
    fun addAndDeleteAPicture() {
        val controller = Robolectric.buildActivity(CreateOrEditShopActivity::class.java).setup()
        val activity = controller.get()
        fun openTheSheet() {
            activity.layOut()
            activity.binding.rvLicense.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitUntil("the picture sheet") { activity.supportFragmentManager.findFragmentByTag("TakeOrSelectorDialogFragment")?.view != null }
        }
        openTheSheet()
        val sheet = activity.supportFragmentManager.findFragmentByTag("TakeOrSelectorDialogFragment")!!
        sheet.requireView().findViewById<View>(com.telrator.community.base.R.id.tv_selector).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The gallery choice launches an ACTION_GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pictureFile()))
        waitUntil("the uploaded picture") { activity.mLicenseAdapter.currentList.size == 1 }
        val url = activity.mLicenseAdapter.currentList[0]
        assertTrue(url.startsWith("http://test.testservice.example:8083/files/"))
        // The host in the returned URL is swapped for the loopback address, so the uploaded file
        // can be fetched and checked for content.
        assertTrue(java.net.URL(url.replace("test.testservice.example", "127.0.0.1")).readBytes().isNotEmpty())
        activity.layOut()
        val row = activity.binding.rvLicense.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(com.telrator.community.base.R.id.iv_delete).performClick()
        waitUntil("the picture deleted") { activity.mLicenseAdapter.currentList.isEmpty() }
        // A second tap on the delete icon of the removed row changes nothing; the list stays
        // empty.
        row.findViewById<View>(com.telrator.community.base.R.id.iv_delete).performClick()
        assertTrue(activity.mLicenseAdapter.currentList.isEmpty())

        // The picture sheet survives the screen being recreated (e.g. on rotation).
        openTheSheet()
        // recreate rebuilds the activity through its lifecycle, so the check is that the sheet
        // comes back with the new instance.
        val recreated = controller.recreate().get()
        assertTrue(recreated.supportFragmentManager.findFragmentByTag("TakeOrSelectorDialogFragment") != null)
    }

    @Test
    fun pickBusinessDaysAndHours() {
        val activity = Robolectric.buildActivity(CreateOrEditShopActivity::class.java).setup().get()
        activity.binding.tvWeek.performClick()
        val week = ShadowDialog.getLatestDialog()
        val chips = week.findViewById<RecyclerView>(com.telrator.community.base.R.id.rv_content)
        waitUntil("the days") { chips.childCount == 7 }
        // Each day row is a ViewGroup whose first child is the clickable chip; index 0 is Monday.
        val chip = { day: Int -> (chips.getChildAt(day) as android.view.ViewGroup).getChildAt(0) }
        chip(0).performClick()
        waitUntil("Monday chosen") { chip(0).isSelected }
        chip(2).performClick()
        waitUntil("Wednesday chosen") { chip(2).isSelected }
        week.findViewById<View>(com.telrator.community.base.R.id.tv_submit).performClick()
        assertEquals("周一,周三", activity.binding.tvWeek.text.toString())
        // The text shows day names, while mWeek keeps the matching ids in the order they were
        // tapped.
        assertEquals(listOf("1", "3"), activity.mWeek.map { it.id })

        activity.binding.tvBeginTime.performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<NumberPicker>(com.bigkoo.pickerview.R.id.options1).value = 9
        picker.findViewById<NumberPicker>(com.bigkoo.pickerview.R.id.options2).value = 30
        picker.findViewById<View>(com.bigkoo.pickerview.R.id.btnSubmit).performClick()
        // Hour 9 and minute 30 are zero-padded to "09:30", and submitting closes the picker.
        assertEquals("09:30", activity.binding.tvBeginTime.text.toString())
        assertFalse(picker.isShowing)
    }

    @Test
    fun waitForTheReviewUntilStaffDecide() {
        applied()
        val activity = Robolectric.buildActivity(ShopExamineResultActivity::class.java).setup().get()
        // While the application is pending, the result screen only shows a waiting toast.
        waitForToast("正在审核中,请耐心等待")
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("切换账号", dialog.findViewById<TextView>(com.telrator.community.base.R.id.tv_cancel).text.toString())
        assertEquals("退出 app", dialog.findViewById<TextView>(com.telrator.community.base.R.id.tv_submit).text.toString())
        dialog.dismiss()

        review(phone, "1")
        val refresh = activity.binding.refresh
        // The refresh listener is read from SwipeRefreshLayout's private field mListener and
        // called directly, running a refresh without any swipe gesture.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // After approval the refresh opens the main screen and this screen finishes.
        started(activity, "com.telrator.community.main.view.MainActivity")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRejectedApplicationGoesBackToTheForm() {
        applied()
        review(phone, "2")
        // Status "2" marks a rejection, and the result screen sends the merchant back to the form.
        assertEquals("2", call("GET", "get/checkStatus", token = token()))
        val activity = Robolectric.buildActivity(ShopExamineResultActivity::class.java).setup().get()
        started(activity, CreateOrEditShopActivity::class.java.name)
        waitForToast("申请失败，请重新认证")
    }

    @Test
    fun editTheShopAndResubmitItsBasicData() {
        applied()
        review(phone, "1")
        val shopId = (call("GET", "get/shop", token = token()) as Map<*, *>)["id"] as String
        val edit = Robolectric.buildActivity(CreateOrEditShopActivity::class.java, Intent().putExtra("id", shopId)).setup().get()
        waitUntil("the shop's data") { edit.binding.etShopName.text.toString() == "好邻居保洁" }
        // When opened with a shop id, the form loads the shop, locks the shop name and labels the
        // submit button 保存.
        assertFalse(edit.binding.etShopName.isEnabled)
        assertEquals("保存", edit.binding.tvSubmit.text.toString())
        assertEquals("周一,周二", edit.binding.tvWeek.text.toString())
        edit.mEndTime = "20:00"
        edit.binding.tvSubmit.performClick()
        waitForToast("修改成功")
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Only the end time was changed, and the server now returns it as businessEndTime.
        assertEquals("20:00", (call("GET", "get/shop", token = token()) as Map<*, *>)["businessEndTime"])

        // tvEdit opens a separate screen for the basic data; submitting it sends the shop back
        // into review, with checkStatus "0", and opens the result screen.
        edit.binding.tvEdit.performClick()
        val basic = Robolectric.buildActivity(EditShopActivity::class.java, started(edit, EditShopActivity::class.java.name)).setup().get()
        basic.binding.etShopName.setText("好邻居家政")
        basic.binding.etShopAddress.setText("5号楼")
        shadowOf(basic).receiveResult(started(basic.also { it.binding.tvShopLocation.performClick() }, SearchLocationActivity::class.java.name),
            Activity.RESULT_OK, Intent().putExtra("name", "人民广场").putExtra("locationId", location()))
        basic.mLicenseAdapter.submitList(listOf(uploadedPicture()))
        basic.binding.tvSubmit.performClick()
        started(basic, ShopExamineResultActivity::class.java.name)
        val shop = call("GET", "get/shop", token = token()) as Map<*, *>
        assertEquals("好邻居家政", shop["shopName"])
        assertEquals("0", shop["checkStatus"])
    }

    @Test
    fun aSignedInMerchantIsRoutedByTheReviewState() {
        // isFirstUseApp is set to false, so that tapping skip on the guide screen routes by review
        // status and does not start the first-use flow.
        SP.get().isFirstUseApp = false
        applied()
        // A null status leaves the application pending and routes to the result screen; "1" routes
        // to the main screen and "2" back to the form.
        for ((status, screen) in listOf(null to ShopExamineResultActivity::class.java.name,
            "1" to "com.telrator.community.main.view.MainActivity", "2" to CreateOrEditShopActivity::class.java.name)) {
            status?.let { review(phone, it) }
            val splash = Robolectric.buildActivity(com.telrator.community.app.view.GuideActivity::class.java).setup().get()
            splash.binding.tvSkip.performClick()
            started(splash, screen)
            assertTrue(splash.isFinishing)
        }
        // The toast comes from the last pass, in which the rejected application is sent back to
        // the form.
        waitForToast("申请失败，请重新认证")
    }
}
