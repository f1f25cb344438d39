/*
 * Exercises the merchant's service screens: choosing a category and filling in the publish form,
 * managing the list of services, showing a service's detail with distance and opening hours, and
 * the shortened service section on the shop home. setUp signs in, applies for a shop at fixed
 * coordinates and passes the application through review, so each test starts with a reviewed shop;
 * services are then published directly through published() and read back through services(). The
 * chip and time-picker helpers always work on whichever dialog ShadowDialog reports as the latest,
 * so they must run right after the tap that opens that dialog. Server listings come back newest
 * first, which is why index 0 is always the most recently published service.
 */
package com.telrator.community.service

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocationClient
import com.telrator.community.PipeLikeFiles
import com.telrator.community.StandInRunner
import com.telrator.community.applyForShop
import com.telrator.community.base.util.SP
import com.telrator.community.call
import com.telrator.community.confirmDialog
import com.telrator.community.layOut
import com.telrator.community.openShopHome
import com.telrator.community.pictureFile
import com.telrator.community.review
import com.telrator.community.section
import com.telrator.community.service.view.CreateOrEditServiceActivity
import com.telrator.community.service.view.ServiceDetailActivity
import com.telrator.community.service.view.ServiceIndustryActivity
import com.telrator.community.service.view.ServiceListActivity
import com.telrator.community.service.view.SimpleServiceListFragment
import com.telrator.community.signIn
import com.telrator.community.useStandIn
import com.telrator.community.waitForToast
import com.telrator.community.waitUntil
import io.bridge.px
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(StandInRunner::class)
class ServiceTest {

    /**
     * Read from RuntimeEnvironment on every access, so it always returns the application of the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        useStandIn()
        val phone = signIn()
        // The shop stands at 人民广场 (31.2326, 121.4744).
        applyForShop(place = """{"title":"人民广场","snippet":"福州路75号","latitude":31.232684,"longitude":121.474370}""")
        // Status "1" is the value the shop tests treat as approved, sending a signed-in merchant
        // on to the main screen.
        review(phone, "1")
    }

    /**
     * Publishes a service over HTTP; optionId is the industry id followed by "1", so industry "31"
     * gives option "311". The defaults open every day from 00:00 to 23:59, so such a service
     * counts as open at any time.
     */
    private fun published(title: String, industry: String = "31", week: String = "1,2,3,4,5,6,7", begin: String = "00:00", end: String = "23:59") =
        call("POST", "merchant/publish/service/info", """{"id":"","industryId":"$industry","serviceTitle":"$title","canHome":"0","optionId":"${industry}1",
            "week":"$week","beginTime":"$begin","endTime":"$end","price":"88","serviceCover":"http://127.0.0.1:8083/files/s.jpeg","detail":"用心服务"}""", SP.get().token)

    /**
     * A page size of 99 returns every service in one page; each record is cast to a map so fields
     * can be read by key.
     */
    private fun services() = ((call("GET", "merchant/service/info?current=1&pageSize=99", token = SP.get().token) as Map<*, *>)["records"] as List<*>).map { it as Map<*, *> }

    private fun chips(): RecyclerView = ShadowDialog.getLatestDialog().findViewById(com.telrator.community.base.R.id.rv_content)

    /**
     * Each row in the chip list is a ViewGroup whose first child is the clickable chip.
     */
    private fun chip(i: Int) = (chips().getChildAt(i) as ViewGroup).getChildAt(0)

    /**
     * Sets only the hour wheel and submits, so the minutes keep their default: an hour of 8 is
     * saved as "08:00".
     */
    private fun pickTime(hour: Int) {
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<NumberPicker>(com.bigkoo.pickerview.R.id.options1).value = hour
        picker.findViewById<View>(com.bigkoo.pickerview.R.id.btnSubmit).performClick()
    }

    @Test
    @Config(shadows = [PipeLikeFiles::class])
    fun pickACategoryAndPublishAServiceWalkingTheChecks() {
        val industries = Robolectric.buildActivity(ServiceIndustryActivity::class.java).setup().get()
        waitUntil("the categories") { industries.layOut(); industries.binding.rvRight.findViewHolderForAdapterPosition(1) != null }
        val left = industries.binding.rvLeft.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("家政保洁", left.findViewById<TextView>(R.id.tv_title).text.toString())
        industries.binding.rvRight.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val formIntent = shadowOf(industries).nextStartedActivityForResult.intent
        // The first category in the right-hand list carries industry id "11".
        assertEquals("11", formIntent.getStringExtra("industryId"))

        val form = Robolectric.buildActivity(CreateOrEditServiceActivity::class.java, formIntent).setup().get()
        val b = form.binding
        // Cleaning is done at home: the switch is on and can't be turned off.
        assertTrue(b.ivCanHome.isSelected)
        assertFalse(b.ivCanHome.isEnabled)
        // Each submit must name the first field still missing, so the chain of expected toasts
        // fixes the order of the checks; the 110 ms sleep keeps every tap at least that far apart
        // from the previous one.
        fun expect(toast: String) { Thread.sleep(110); b.tvSubmit.performClick(); waitForToast(toast) }
        expect("请输入标题")
        b.etTitle.setText("日常保洁两小时")
        expect("请输入上门费用")
        b.etHomePrice.setText("20")
        expect("请选择服务选项")
        b.tvOption.performClick()
        // Waits for the three option chips to be bound before tapping one.
        waitUntil("the options") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(com.telrator.community.base.R.id.rv_content)?.childCount == 3 }
        chip(1).performClick()
        waitUntil("an option chosen") { chip(1).isSelected }
        confirmDialog()
        expect("请选择服务日")
        b.tvWeek.performClick()
        waitUntil("the days") { chips().childCount == 7 }
        // The sixth chip is Saturday, which is saved as week "6".
        chip(5).performClick()
        waitUntil("Saturday chosen") { chip(5).isSelected }
        confirmDialog()
        expect("请选择服务开始时间")
        Thread.sleep(110); b.tvBeginTime.performClick(); pickTime(8)
        expect("请选择服务结束时间")
        Thread.sleep(110); b.tvEndTime.performClick(); pickTime(12)
        expect("请输入价格")
        b.etPrice.setText("120")
        expect("请上传服务封面")
        form.layOut()
        b.rvCover.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The picture sheet is a dialog fragment found by its tag; it only has a view once it has
        // been shown.
        waitUntil("the picture sheet") { form.supportFragmentManager.findFragmentByTag("TakeOrSelectorDialogFragment")?.view != null }
        form.supportFragmentManager.findFragmentByTag("TakeOrSelectorDialogFragment")!!.requireView()
            .findViewById<View>(com.telrator.community.base.R.id.tv_selector).performClick()
        // The picker result is handed back by hand with a local picture Uri, which the form then
        // uploads.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(pictureFile()))
        // A delete icon appears on the first cover slot only once a picture fills it.
        waitUntil("the cover") { form.layOut(); b.rvCover.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(com.telrator.community.base.R.id.iv_delete) != null }
        expect("请编辑图文内容")
        b.etContent.setText("自带工具准时上门")
        Thread.sleep(110)
        b.tvSubmit.performClick()
        waitForToast("发布成功")
        assertTrue(form.isFinishing)
        val service = services().single()
        assertEquals("标准套餐", service["optionName"])
        assertEquals("6", service["week"])
        assertEquals("08:00", service["beginTime"])
        // canHome is saved as "1" even though the form never touched the switch, because the
        // category forces it on.
        assertEquals("1", service["canHome"])

        // Passing the form's result back makes the category screen set RESULT_OK for its own
        // caller as well.
        shadowOf(industries).receiveResult(formIntent, shadowOf(form).resultCode, null)
        assertEquals(Activity.RESULT_OK, shadowOf(industries).resultCode)
    }

    @Test
    fun myServicesGoOnlineOfflineEditAndDelete() {
        published("洗剪吹")
        published("烫发")
        val activity = Robolectric.buildActivity(ServiceListActivity::class.java).setup().get()
        val list = activity.binding.rvServiceManage
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView
        waitUntil("my services") { activity.layOut(); row(1) != null }
        // Freshly published services show as online.
        assertEquals("已上架", row(0)!!.findViewById<TextView>(R.id.tv_open).text.toString())

        row(0)!!.findViewById<View>(R.id.iv_3_point).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_open).performClick()
        // The server is polled before the badge, so the check does not pass on a stale screen.
        waitUntil("offline") { services()[0]["isOpen"] == "0" }
        waitUntil("the badge") { activity.layOut(); row(0)?.findViewById<TextView>(R.id.tv_open)?.text == "未上架" }

        row(0)!!.findViewById<View>(R.id.iv_3_point).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_edit).performClick()
        val editIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(CreateOrEditServiceActivity::class.java, editIntent).setup().get()
        waitUntil("the service's data") { edit.binding.etTitle.text.toString() == "烫发" }
        // In edit mode the submit button is labelled 编辑.
        assertEquals("编辑", edit.binding.tvSubmit.text.toString())
        edit.binding.etTitle.setText("烫发染发")
        edit.binding.tvSubmit.performClick()
        waitForToast("编辑成功")
        assertEquals("烫发染发", services()[0]["serviceTitle"])

        Thread.sleep(110)
        // Row 1 holds 洗剪吹, published first; deleting it leaves only the edited service.
        row(1)!!.findViewById<View>(R.id.iv_3_point).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        confirmDialog()
        waitUntil("deleted") { services().size == 1 }
        assertEquals("烫发染发", services()[0]["serviceTitle"])
    }

    @Test
    fun theDetailShowsDistanceOpenNowAndTheOtherServices() {
        AMapLocationClient.updatePrivacyAgree(app, true)
        // Privacy consent and location permissions let the detail screen get a device location,
        // which it needs to compute the distance.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        published("洗剪吹")
        published("夜间美发", week = "1", begin = "23:58", end = "23:59")
        // Newest first: the night service comes before the haircut.
        val (night, haircut) = services().map { it["id"] as String }
        val activity = Robolectric.buildActivity(ServiceDetailActivity::class.java, Intent().putExtra("id", haircut)).setup().get()
        val b = activity.binding
        waitUntil("the service") { b.tvTitle.text.toString() == "洗剪吹" }
        // The device (amap.location 31.2300,121.4700) is about 0.5 km from the shop.
        assertEquals("距离:0.51km", b.tvDistance.text.toString())
        // The haircut is open every day from 00:00 to 23:59, so it shows 营业中.
        assertEquals("营业中", b.tvIsWork.text.toString())
        assertEquals("福州路75号", b.tvLocation.text.toString())
        waitUntil("the other services") { activity.layOut(); b.rvElseService.findViewHolderForAdapterPosition(0) != null }
        b.rvElseService.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val other = shadowOf(activity).nextStartedActivity
        assertEquals(night, other.getStringExtra("id"))
        // Tapping another service finishes this detail screen and starts a new one for that
        // service.
        assertTrue(activity.isFinishing)
        val nightDetail = Robolectric.buildActivity(ServiceDetailActivity::class.java, other).setup().get()
        waitUntil("the other service") { nightDetail.binding.tvTitle.text.toString() == "夜间美发" }
        // The night service only opens on day "1" from 23:58 to 23:59, so outside that minute it
        // shows 休息中.
        assertEquals("休息中", nightDetail.binding.tvIsWork.text.toString())
    }

    @Test
    fun theShopHomeSectionShowsThreeUntilMore() {
        listOf("洗剪吹", "烫发", "染发", "护理").forEach { published(it) }
        val host = openShopHome().get()
        val section = host.section<SimpleServiceListFragment>()
        // With four services published, the section shows only the first three until its action is
        // tapped.
        waitUntil("three services") { section.mSimpleServiceListAdapter.itemCount == 3 }
        section.binding.tvAction.performClick()
        assertEquals(4, section.mSimpleServiceListAdapter.itemCount)
        host.layOut()
        val row = section.binding.rvService.findViewHolderForAdapterPosition(0)!!.itemView
        val price = row.findViewById<TextView>(R.id.tv_price).text as android.text.Spanned
        assertEquals("¥88", price.toString())
        // Exactly one absolute-size span overlaps the text after its first character, and its size
        // is 19.px.
        assertEquals(listOf(19.px), price.getSpans(1, price.length, android.text.style.AbsoluteSizeSpan::class.java).map { it.size })
        row.performClick()
        val detail = shadowOf(host).nextStartedActivity
        assertEquals("com.telrator.community.service.view.ServiceDetailActivity", detail.component!!.className)
        assertEquals(services()[0]["id"], detail.getStringExtra("id"))
        section.binding.tvEditService.performClick()
        // The edit link opens the service list for a result, so the section can hear about
        // changes.
        assertEquals("com.telrator.community.service.view.ServiceListActivity", shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
    }
}
