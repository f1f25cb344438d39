/*
 * Drives the merchant's order screens in Robolectric against a server reached through call():
 * orders, acceptances, cancellations and payments are created with direct HTTP calls, and then the
 * list, detail, employee and payment screens are opened and tapped. setUp signs in before every
 * test, and the helpers read the token from SP when they run, so they only work after signIn.
 * Screens load asynchronously, so every check waits with waitUntil or waitForToast, and list
 * checks call layOut first so RecyclerView binds its rows. Each status change is checked twice: on
 * screen through the action buttons, and on the server through detailOf.
 */
package com.telrator.community.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrator.community.base.util.SP
import com.telrator.community.answerInputDialog
import com.telrator.community.call
import com.telrator.community.confirmDialog
import com.telrator.community.employee.view.SelectedEmployeeActivity
import com.telrator.community.layOut
import com.telrator.community.main.view.MainActivity
import com.telrator.community.order.view.OrderDetailActivity
import com.telrator.community.order.view.OrderListFragment
import com.telrator.community.order.view.OrderPayActivity
import com.telrator.community.signIn
import com.telrator.community.useStandIn
import com.telrator.community.waitForToast
import com.telrator.community.waitUntil
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import io.bridge.sendLocalBroadcast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telrator.community.StandInRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(StandInRunner::class)
class OrderTest {

    /**
     * Phone number returned by signIn; it is sent as the phone field of the admin calls that book,
     * cancel and pay orders and that add employees.
     */
    private lateinit var phone: String

    @Before
    fun setUp() {
        useStandIn()
        phone = signIn()
    }

    /** A buyer books a service (the buyer's app is played by the stand-in's own call). */
    private fun order(title: String = "日常保洁", price: String = "100", doorPrice: String = "20") =
        call("POST", "admin/order", "phone=$phone&title=$title&price=$price&doorPrice=$doorPrice", form = true) as String

    /**
     * Fetches the order's detail as a parsed map, using whatever token SP holds at that moment.
     */
    private fun detailOf(id: String) = call("GET", "userOrder/detail/$id", token = SP.get().token) as Map<*, *>

    /**
     * Server-side status code as a string; the tests below expect "1" after acceptance, "3" or "4"
     * after payment or completion, and "8" after an accepted cancellation.
     */
    private fun status(id: String) = detailOf(id)["orderStatus"]

    /**
     * Posts a JSON body with the merchant's token, changing an order's state without going through
     * any screen.
     */
    private fun act(path: String, body: String) = call("POST", path, body, SP.get().token)

    private fun detail(id: String): OrderDetailActivity {
        // setup() runs create, start and resume; the detail then loads asynchronously, so the
        // filled order number serves as the sign that loading has finished.
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", id)).setup().get()
        waitUntil("the order's detail") { activity.binding.tvOrderNo.text.isNotEmpty() }
        return activity
    }

    /**
     * Lists the button labels in the action bar in display order; every child must be a TextView
     * or the cast throws.
     */
    private fun OrderDetailActivity.actions() =
        (0 until binding.llAction.childCount).map { (binding.llAction.getChildAt(it) as TextView).text.toString() }

    private fun OrderDetailActivity.tap(action: String) = binding.llAction.tap(action)

    /**
     * Throws NoSuchElementException when no button carries the given label, so a missing action
     * fails the test at once.
     */
    private fun android.view.ViewGroup.tap(action: String) =
        (0 until childCount).map { getChildAt(it) as TextView }.first { it.text == action }.performClick()

    @Test
    fun browseOrdersByStatusWithCounts() {
        val waiting = order("日常保洁")
        val booked = order("深度保洁")
        // Accepting one order moves it to the 待服务 tab at position 0, while the other stays under
        // 预约待确定 at position 1, so each tab counts exactly one.
        act("isAcceptOrder", """{"id":"$waiting","result":1}""")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single()
        val tabs = fragment.binding.rvOrderTab
        val list = fragment.binding.rvOrder
        // layOut forces a layout pass; without it RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition stays null.
        waitUntil("the counts") { home.layOut(); (tabs.findViewHolderForAdapterPosition(1)?.itemView as? TextView)?.text == "预约待确定(1)" }
        assertEquals("待服务(1)", (tabs.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        fun rowTitle() = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_content)?.text?.toString()
        waitUntil("the 待服务 list") { home.layOut(); rowTitle() == "日常保洁" }
        // The row shows the total: price 100 plus door price 20 gives ¥120.0.
        assertEquals("¥120.0", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_price).text.toString())

        tabs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil("the 预约待确定 list") { home.layOut(); rowTitle() == "深度保洁" }
        // A new price reaches the shown row as a partial update, which still shows the total.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.ViewGroup>(R.id.ll_action).tap("修改价格")
        answerInputDialog("88")
        waitForToast("修改成功")
        // The new price 88 plus the unchanged door price 20 gives ¥108.0.
        waitUntil("the new total") { home.layOut(); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_price)?.text?.toString() == "¥108.0" }

        // Another screen accepts the appointment and says so: the list follows.
        act("isAcceptOrder", """{"id":"$booked","result":1}""")
        // The broadcast alone makes the fragment reload, because the acceptance was made over HTTP
        // and not through the list.
        sendLocalBroadcast("refresh_orderListFragment")
        // With a count of zero the tab label carries no "(0)" suffix.
        waitUntil("the emptied list") { home.layOut(); (tabs.findViewHolderForAdapterPosition(1)?.itemView as? TextView)?.text == "预约待确定" }
        // An empty list still holds one item, a placeholder row without tv_content.
        waitUntil("the empty view") { home.layOut(); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_content) == null &&
            list.adapter!!.itemCount == 1 }
    }

    @Test
    fun orderDetailShowsTheOrderCopiesDialsAndChats() {
        val id = order(price = "99", doorPrice = "10")
        val activity = detail(id)
        val b = activity.binding
        // The number is zero-padded to eight digits, so id "7" shows as NO00000007.
        assertEquals("NO%08d".format(id.toInt()), b.tvOrderNo.text.toString())
        assertEquals("99", b.tvServiceOldPrice.text.toString())
        assertEquals("10", b.tvHomePrice.text.toString())
        // The current price is the service price plus the door price: 99 + 10 = 109.0.
        assertEquals("109.0", b.tvServiceNowPrice.text.toString())
        assertEquals("福州路75号3号楼", b.tvServiceAddress.text.toString())
        // The changed-price row stays hidden until the price has been edited once.
        assertEquals(View.GONE, b.llChangePrice.visibility)

        b.tvCopy.performClick()
        waitForToast("已复制")
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(b.tvOrderNo.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        b.ivContactsPhone.performClick()
        // nextStartedActivity removes the dial intent from the queue, so the next call returns the
        // chat intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        b.tvCallBuyer.performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(TUIC2CChatActivity::class.java.name, chat.component!!.className)
        assertEquals("user$id", chat.getStringExtra("chatId"))
        // The chat screen reads the same "user" plus order id from its extras.
        assertEquals("user$id", Robolectric.buildActivity(TUIC2CChatActivity::class.java, chat).setup().get().chatId)

        b.llActionLlOrderGroup.performClick()
        waitUntil("the order group folded") { b.llOrderGropu.visibility == View.GONE }
        assertEquals("展开", b.tvActionLlOrderGroup.text.toString())
        b.llActionLlOrderGroup.performClick()
        waitUntil("the order group unfolded") { b.llOrderGropu.visibility == View.VISIBLE }
        assertEquals("收起", b.tvActionLlOrderGroup.text.toString())
    }

    @Test
    fun actOnAnOrderThroughItsStatuses() {
        val id = order()
        val activity = detail(id)
        assertEquals(listOf("同意", "拒绝", "修改价格"), activity.actions())

        activity.tap("修改价格")
        // An empty answer comes first; the price changes only after the second answer, 88, giving
        // 88 + 20 = 108.0.
        answerInputDialog("")
        answerInputDialog("88")
        waitForToast("修改成功")
        waitUntil("the new price") { activity.binding.tvServiceNowPrice.text.toString() == "108.0" }
        assertEquals(View.VISIBLE, activity.binding.llChangePrice.visibility)

        activity.tap("同意")
        confirmDialog()
        // After acceptance, 同意 and 拒绝 give way to 派发 and 完成, and the screen sets RESULT_OK for its
        // caller.
        waitUntil("the accepted appointment") { activity.actions() == listOf("派发", "完成", "修改价格") }
        assertEquals("1", status(id))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        activity.tap("完成")
        answerInputDialog("已按时完成")
        waitUntil("the completed order") { activity.actions() == listOf("修改价格") }
        assertEquals("4", status(id))
        // Two entries in the status history: the acceptance and the completion.
        assertEquals(2, activity.binding.llOrderStatusInfo.childCount)

        // A status that changed elsewhere is refused by the server.
        val other = order()
        val stale = detail(other)
        // Refusing the order over HTTP leaves the already loaded screen still offering 同意, so
        // tapping it hits a status the server no longer accepts.
        act("isAcceptOrder", """{"id":"$other","result":0}""")
        stale.tap("同意")
        confirmDialog()
        waitForToast("订单状态已变化，请刷新")
    }

    @Test
    fun acceptOrRefuseACancellation() {
        // Answering the buyer's cancellation with 同意 ends the order with status "8"; 拒绝 returns it
        // to the accepted status "1".
        for ((answer, expected) in listOf("同意" to "8", "拒绝" to "1")) {
            val id = order()
            act("isAcceptOrder", """{"id":"$id","result":1}""")
            // The buyer cancels an accepted order, which replaces the action bar with the two
            // answer buttons.
            call("POST", "admin/order/cancel", "phone=$phone&id=$id", form = true)
            val activity = detail(id)
            assertEquals(listOf("同意", "拒绝"), activity.actions())
            activity.tap(answer)
            confirmDialog()
            waitUntil("the answered cancellation") { status(id) == expected }
        }
    }

    @Test
    fun assignAnEmployee() {
        call("POST", "admin/employee", "phone=$phone&name=王师傅", form = true)
        val id = order()
        act("isAcceptOrder", """{"id":"$id","result":1}""")
        val activity = detail(id)
        activity.tap("派发")
        // Dispatching starts the employee picker for a result; feeding that result back in below
        // is what assigns the employee.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SelectedEmployeeActivity::class.java.name, pick.component!!.className)
        val employees = Robolectric.buildActivity(SelectedEmployeeActivity::class.java, pick).setup().get()
        val list = employees.binding.rvContent
        waitUntil("the employees") { employees.layOut(); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(
            com.telrator.community.employee.R.id.tv_name)?.text == "王师傅" }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(activity).receiveResult(pick, shadowOf(employees).resultCode, shadowOf(employees).resultIntent)
        // 派发 turns into the label 已派发 once the employee is set.
        waitUntil("the assigned order") { activity.actions() == listOf("已派发", "修改价格") }
        assertEquals("王师傅", detailOf(id)["serviceProviderName"])
        assertEquals("王师傅", activity.binding.tvOrderServer.text.toString())
    }

    @Test
    fun confirmTheBuyersPayment() {
        // Each pass pairs a button on the payment screen with the status expected afterwards: the
        // confirm-paid button gives "3", the confirm-unpaid button gives "4".
        for ((button, expected) in listOf(com.telrator.community.order.R.id.tv_confirmed_pay to "3", com.telrator.community.order.R.id.tv_confirmed_un_pay to "4")) {
            val id = order()
            act("isAcceptOrder", """{"id":"$id","result":1}""")
            act("completeMerchantOrder", """{"id":"$id","remark":"好"}""")
            // The order is accepted, completed, and then paid by the buyer, which is what makes
            // 确认付款状态 appear on the detail screen.
            call("POST", "admin/order/pay", "phone=$phone&id=$id", form = true)
            val detail = detail(id)
            detail.tap("确认付款状态")
            val payIntent = shadowOf(detail).nextStartedActivityForResult.intent
            val pay = Robolectric.buildActivity(OrderPayActivity::class.java, payIntent).setup().get()
            waitUntil("the order to pay") { pay.binding.tvOrderNo.text.isNotEmpty() }
            pay.findViewById<View>(button).performClick()
            confirmDialog()
            // The payment screen finishes itself once the server has answered the confirmation.
            waitUntil("the payment answered") { pay.isFinishing }
            assertEquals(expected, status(id))
            assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        }
        // An order not waiting for payment: the screen says so and closes.
        val pay = Robolectric.buildActivity(OrderPayActivity::class.java, Intent().putExtra("id", order())).setup().get()
        waitUntil("the status tip") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.telrator.community.base.R.id.tv_content)?.text ==
            "订单状态异常,请刷新页面确定最新的订单状态" }
        confirmDialog()
        assertTrue(pay.isFinishing)
    }
}
