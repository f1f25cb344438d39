/*
 * Robolectric tests for MainActivity's four bottom tabs, the messages tab, system messages and the
 * management hub. setUp clears io.bridge's activity stack, signs in, applies for a shop and
 * reviews it twice, leaving two unread system messages that the message tests count. Setting the
 * system property tuikit.offline makes the IM sign-in fail, and online() clears it after every
 * test so it cannot leak into the next one. Tabs are identified by the simple class names of the
 * fragments that are visible.
 */
package com.telrator.community.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telrator.community.base.util.SP
import com.telrator.community.applyForShop
import com.telrator.community.call
import com.telrator.community.review
import com.telrator.community.layOut
import com.telrator.community.main.view.MainActivity
import com.telrator.community.message.view.MessageFragment
import com.telrator.community.message.view.SystemMessageActivity
import com.telrator.community.signIn
import com.telrator.community.useStandIn
import com.telrator.community.waitForToast
import com.telrator.community.waitUntil
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import io.bridge.sendLocalBroadcast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telrator.community.StandInRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(StandInRunner::class)
class HomeTest {

    private lateinit var phone: String

    @Before
    fun setUp() {
        useStandIn()
        // Clears activities still on io.bridge's stack before this test signs in.
        io.bridge.activityStack.clear()
        phone = signIn()
        applyForShop()
        // Rejected once, then approved: two system messages, both unread.
        review(phone, "2")
        review(phone, "1")
    }

    @After
    fun online() {
        // Removes the offline switch set by aFailedImSignInKeepsTheLoadingPanel so later tests
        // sign in to IM.
        System.clearProperty("tuikit.offline")
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Simple class names of the fragments now visible; exactly one is expected per tab.
     */
    private fun MainActivity.visibleTabs() = supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }

    @Test
    fun theFourTabsShowOneAtATimeAndBackTwiceExits() {
        val activity = home()
        // The order list is the tab shown first.
        assertEquals(listOf("OrderListFragment"), activity.visibleTabs())
        for ((item, tab) in listOf(R.id.menu_item_message to "MessageFragment", R.id.menu_item_manager to "ManagerFragment",
                R.id.menu_item_shop to "ShopFragment", R.id.menu_item_order to "OrderListFragment")) {
            activity.binding.navView.selectedItemId = item
            waitUntil(tab) { activity.visibleTabs() == listOf(tab) }
        }
        // The "main2" local broadcast switches to the management tab and also moves the bottom
        // bar's selection.
        sendLocalBroadcast("main2")
        waitUntil("the management tab") { activity.visibleTabs() == listOf("ManagerFragment") }
        assertEquals(R.id.menu_item_manager, activity.binding.navView.selectedItemId)

        // The first back press only shows the exit toast; the second one finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForToast("再按一次，即可退出示例社区商家")
        assertTrue(!activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMessagesTabShowsTheNewestMessageTheUnreadBadgeAndTheConversations() {
        val activity = home()
        val messages = activity.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        // Two unread messages from the two reviews; the newest, from the approval done last, is
        // the one shown.
        waitUntil("the unread count") { messages.binding.tvRed.text.toString() == "2" }
        assertEquals("店铺审核通过", messages.binding.tvMessageContent.text.toString())
        assertNotNull(activity.binding.navView.getBadge(R.id.menu_item_message))
        // Once IM signs in, the conversation list is attached and the loading panel hidden.
        waitUntil("the conversations") { messages.childFragmentManager.fragments.any { it is TUIConversationFragment } }
        assertEquals(View.GONE, messages.binding.llLoading.visibility)

        messages.binding.clSystem.performClick()
        assertEquals(SystemMessageActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        // Everything read: back from the system messages the badge goes.
        call("POST", "message/readAll", "", SP.get().token)
        // Sends a cancelled result for the recorded system-message start, or for a new intent if
        // none was recorded; returning refreshes the badge even without RESULT_OK.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult?.intent
            ?: android.content.Intent(activity, SystemMessageActivity::class.java), android.app.Activity.RESULT_CANCELED, null)
        waitUntil("the badge removed") { activity.binding.navView.getBadge(R.id.menu_item_message) == null }
        assertEquals(View.GONE, messages.binding.tvRed.visibility)
    }

    @Test
    fun aFailedImSignInKeepsTheLoadingPanel() {
        System.setProperty("tuikit.offline", "true")
        val activity = home()
        val messages = activity.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        waitUntil("the unread count") { messages.binding.tvRed.text.toString() == "2" }
        // A background on the loading panel marks the failed sign-in state.
        waitUntil("the sign-in to fail") { messages.binding.llLoading.background != null }
        assertEquals(View.VISIBLE, messages.binding.llLoading.visibility)
        assertTrue(messages.childFragmentManager.fragments.none { it is TUIConversationFragment })
    }

    @Test
    fun systemMessagesReadOneThenAll() {
        val activity = Robolectric.buildActivity(SystemMessageActivity::class.java).setup().get()
        val list = activity.binding.rvMessage
        waitUntil("the messages") { activity.binding.tvClear.visibility == View.VISIBLE }
        activity.layOut()
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        val red = com.telrator.community.message.R.id.v_red
        // Row 0 is the newer message; both start unread.
        assertEquals(View.VISIBLE, row(0).findViewById<View>(red).visibility)
        assertEquals(View.VISIBLE, row(1).findViewById<View>(red).visibility)
        // Opening the older message marks only that one read; one unread remains on the server.
        row(1).performClick()
        waitUntil("the older message read") { activity.layOut(); row(1).findViewById<View>(red).visibility == View.GONE }
        assertEquals(View.VISIBLE, row(0).findViewById<View>(red).visibility)
        // "isRead":"0" lists only unread messages; total comes back as a Double.
        assertEquals("1", ((call("POST", "message/list", """{"current":1,"pageSize":10,"isRead":"0"}""", SP.get().token) as Map<*, *>)["total"] as Double).toInt().toString())

        // Read-all asks for confirmation and then clears every red dot.
        activity.binding.tvClear.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.telrator.community.base.R.id.tv_submit).performClick()
        waitUntil("all read") { activity.layOut(); row(0).findViewById<View>(red).visibility == View.GONE }
    }

    @Test
    fun theManagementHubOpensItsFourScreens() {
        val activity = home()
        activity.binding.navView.selectedItemId = R.id.menu_item_manager
        // Found by simple name, as visibleTabs() does.
        val hub = activity.supportFragmentManager.fragments.first { it.javaClass.simpleName == "ManagerFragment" }
        waitUntil("the hub") { hub.isVisible }
        for ((id, screen) in listOf(com.telrator.community.manager.R.id.tv_event to "event.view.EventListActivity",
                com.telrator.community.manager.R.id.tv_evaluate to "evaluate.view.EvaluateListActivity",
                com.telrator.community.manager.R.id.tv_service to "service.view.ServiceListActivity",
                com.telrator.community.manager.R.id.tv_employee to "employee.view.EmployeeManagerActivity")) {
            // Each link starts exactly one screen; once all four are consumed, nothing else is
            // left.
            hub.requireView().findViewById<View>(id).performClick()
            assertEquals("com.telrator.community.$screen", shadowOf(activity).nextStartedActivity.component!!.className)
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
