/*
 * Robolectric tests for staff management, covering two screens. EmployeeManagerActivity's WebView
 * answers the bridge calls its page makes (updateTitle, getToken, scan, chat) and handles back
 * presses through the page history. The shop home's employee section hides itself while there is
 * no staff and lists staff once an employee exists. setUp calls useStandIn() before signIn() and
 * keeps the signed-in phone, which the second test registers as an employee through call().
 * Results are read from Robolectric shadows, and waitUntil polls for anything that loads
 * asynchronously.
 */
package com.telrator.community.employee

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.huawei.hms.ml.scan.HmsScan
import com.telrator.community.StandInRunner
import com.telrator.community.applyForShop
import com.telrator.community.base.util.SP
import com.telrator.community.call
import com.telrator.community.employee.view.EmployeeManagerActivity
import com.telrator.community.employee.view.SimpleEmployeeListFragment
import com.telrator.community.layOut
import com.telrator.community.openShopHome
import com.telrator.community.section
import com.telrator.community.signIn
import com.telrator.community.useStandIn
import com.telrator.community.waitUntil
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(StandInRunner::class)
class EmployeeTest {

    /**
     * Phone number returned by signIn(); the shop-home test adds an employee with this same phone.
     */
    private lateinit var phone: String

    @Before
    fun setUp() {
        useStandIn()
        phone = signIn()
    }

    /**
     * Collects the text of every TextView under this view, depth-first in child order; views that
     * are neither TextView nor ViewGroup contribute nothing, so the toolbar title can be found
     * without knowing which child holds it.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theManagementPageAnswersThePagesBridgeCalls() {
        // The scan step below expects the scanner activity to be started, so the camera permission
        // is granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(EmployeeManagerActivity::class.java).setup().get()
        val web = activity.binding.webView
        assertEquals("https://admin.example:7083/#/business/employeeManagement", shadowOf(web).lastLoadedUrl)

        // The page's title must appear somewhere in the toolbar; this handler's reply is ignored.
        web.callHandlerFromPage("updateTitle", "员工详情") {}
        assertTrue(activity.binding.toolbar.texts().contains("员工详情"))

        var answer: String? = null
        // The callback records the bridge's reply, which must equal the token stored in SP.
        web.callHandlerFromPage("getToken", null) { answer = it }
        assertEquals(SP.get().token, answer)

        web.callHandlerFromPage("scan", null) { answer = it }
        // Runs the work posted to the main looper, so the scanner start is recorded before it is
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val scanner = shadowOf(activity).nextStartedActivityForResult.intent
        // The result's inner JSON carries id "u42", and the page must be answered with just that
        // id.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", HmsScan("""{"type":"TYPE_VIP","result":"{\"id\":\"u42\"}"}""")))
        assertEquals("u42", answer)

        web.callHandlerFromPage("chat", "user7") {}
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(TUIC2CChatActivity::class.java.name, chat.component!!.className)
        assertEquals("user7", chat.getStringExtra("chatId"))

        // With history, a back press goes back in the WebView once and the activity stays; without
        // history, the same press finishes the activity.
        shadowOf(web).setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertTrue(!activity.isFinishing)
        shadowOf(web).setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theShopHomeSectionListsTheStaffAndOpensTheirManagement() {
        // A shop must exist before the shop home can be opened.
        applyForShop()
        val empty = openShopHome().get().section<SimpleEmployeeListFragment>()
        // With no employees yet, the section hides its own view (GONE).
        waitUntil("the empty section hidden") { empty.view?.visibility == View.GONE }

        // Adds the employee with a form-encoded POST, then opens a new shop home so the section
        // loads again with one employee.
        call("POST", "admin/employee", "phone=$phone&name=王师傅", form = true)
        val host = openShopHome().get()
        val section = host.section<SimpleEmployeeListFragment>()
        waitUntil("the staff") { section.mSimpleEmployeeListAdapter.itemCount == 1 }
        // Lays out the host so the RecyclerView has created the view holder that is read next.
        host.layOut()
        val card = section.binding.rvEmployee.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("王师傅", card.findViewById<TextView>(R.id.tv_name).text.toString())
        // The info line is asserted even though the form sent only phone and name.
        assertEquals("服务认真负责", card.findViewById<TextView>(R.id.tv_info).text.toString())
        assertEquals(View.VISIBLE, section.requireView().visibility)

        // The edit link opens EmployeeManagerActivity.
        section.binding.tvEditEmployee.performClick()
        assertEquals(EmployeeManagerActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
