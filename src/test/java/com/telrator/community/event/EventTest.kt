/*
 * Robolectric tests for community events. A form on CreateOrEditEventActivity enables publishing
 * only once title, detail, picture and place are all set, and the same screen edits an event when
 * given an id. EventListActivity edits, deletes and creates events. The shop home's events section
 * lists them and links to their management. Helpers seed data straight through call(): each upload
 * of a place yields a new location id, and published() posts an event with such a location.
 * events() reads back the signed-in user's first page, so the screens' effects are checked against
 * the server.
 */
package com.telrator.community.event

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.telrator.community.PipeLikeFiles
import com.telrator.community.StandInRunner
import com.telrator.community.applyForShop
import com.telrator.community.base.util.SP
import com.telrator.community.call
import com.telrator.community.event.view.CreateOrEditEventActivity
import com.telrator.community.event.view.EventListActivity
import com.telrator.community.event.view.SimpleEventListFragment
import com.telrator.community.layOut
import com.telrator.community.map.view.SearchLocationActivity
import com.telrator.community.openShopHome
import com.telrator.community.pictureFile
import com.telrator.community.section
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(StandInRunner::class)
class EventTest {

    @Before
    fun setUp() {
        useStandIn()
        signIn()
    }

    /**
     * Uploads a place and returns its new id; every call creates another location.
     */
    private fun location() = call("POST", "location/upload", """{"title":"人民广场","snippet":"福州路75号"}""", SP.get().token) as String

    /**
     * First page, at most 10, of the signed-in user's own events.
     */
    private fun events() = ((call("GET", "list/my/activity?current=1&pageSize=10", token = SP.get().token) as Map<*, *>)["records"] as List<*>)
        .map { it as Map<*, *> }

    /**
     * Publishes an event directly, bypassing the form, with a freshly uploaded location.
     */
    private fun published(title: String) = call("POST", "publish/activity/info", """{"title":"$title","detail":"周末义诊",
        "activityImg":"http://127.0.0.1:8083/files/e.jpeg","locationId":"${location()}"}""", SP.get().token)

    /**
     * Only this test installs the PipeLikeFiles shadow; it is also the only one that picks and
     * uploads a picture.
     */
    @Test
    @Config(shadows = [PipeLikeFiles::class])
    fun createAnEventOnceTitleDetailPictureAndPlaceAreThereThenEditIt() {
        val activity = Robolectric.buildActivity(CreateOrEditEventActivity::class.java).setup().get()
        val b = activity.binding
        // Publishing stays disabled until title, detail, picture and place are all set; the state
        // is checked after each step.
        assertFalse(b.tvPublish.isEnabled)
        b.etTitle.setText("社区义诊")
        b.etDynamicDetails.setText("周末上午免费量血压")
        // The counter counts the detail's characters: "周末上午免费量血压" is 9 of at most 200.
        assertEquals("9/200", b.tvMaxInput.text.toString())
        assertFalse(b.tvPublish.isEnabled)

        activity.layOut()
        // Position 0 of the picture list opens the take-or-select sheet.
        b.rvDynamicImage.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("the picture sheet") { activity.supportFragmentManager.findFragmentByTag("TakeOrSelectorDialogFragment")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("TakeOrSelectorDialogFragment")!!.requireView()
            .findViewById<View>(com.telrator.community.base.R.id.tv_selector).performClick()
        // Choosing "select" starts a picker for a result, which is answered with the test
        // picture's Uri.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pictureFile()))
        // At least two items: the uploaded picture plus the remaining add tile.
        waitUntil("the uploaded picture") { activity.layOut(); b.rvDynamicImage.adapter!!.itemCount >= 2 }
        assertFalse(b.tvPublish.isEnabled)

        b.tvAddress.performClick()
        val place = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SearchLocationActivity::class.java.name, place.component!!.className)
        // The place screen answers with the place name and a location id, which completes the
        // form.
        shadowOf(activity).receiveResult(place, Activity.RESULT_OK, Intent().putExtra("name", "人民广场").putExtra("locationId", location()))
        assertTrue(b.tvPublish.isEnabled)
        b.tvPublish.performClick()
        waitForToast("发布成功")
        assertTrue(activity.isFinishing)
        val event = events().single()
        assertEquals("社区义诊", event["title"])
        // The stored picture is a server file URL, not the local Uri that was picked.
        assertTrue((event["activityImg"] as String).startsWith("http://test.testservice.example:8083/files/"))

        // Opening with an event id switches to edit mode; fields fill in asynchronously.
        val edit = Robolectric.buildActivity(CreateOrEditEventActivity::class.java, Intent().putExtra("id", event["id"] as String)).setup().get()
        waitUntil("the event's data") { edit.binding.etTitle.text.toString() == "社区义诊" }
        assertEquals("人民广场", edit.binding.tvAddress.text.toString())
        assertTrue(edit.binding.tvPublish.isEnabled)
        edit.binding.etTitle.setText("社区义诊第二期")
        edit.binding.tvPublish.performClick()
        waitForToast("发布成功")
        // Editing replaces the event's title; the list still has exactly one event.
        assertEquals(listOf("社区义诊第二期"), events().map { it["title"] })
    }

    @Test
    fun myEventsListDeleteEditAndCreate() {
        published("跳蚤市场")
        published("亲子手工")
        val activity = Robolectric.buildActivity(EventListActivity::class.java).setup().get()
        val list = activity.binding.rvDynamic
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView
        // Row 1 is the first published event, so the list shows the newest first.
        waitUntil("my events") { activity.layOut(); row(1)?.findViewById<TextView>(R.id.tv_title)?.text == "跳蚤市场" }
        assertEquals("亲子手工", row(0)!!.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("人民广场", row(0)!!.findViewById<TextView>(R.id.tv_address).text.toString())

        row(0)!!.findViewById<View>(R.id.tv_edit).performClick()
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CreateOrEditEventActivity::class.java.name, edit.component!!.className)
        // The edit screen gets the id of the row's event, the first in events().
        assertEquals(events()[0]["id"], edit.getStringExtra("id"))

        row(0)!!.findViewById<View>(R.id.tv_delete).performClick()
        // Deleting asks for confirmation; tv_submit on the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(com.telrator.community.base.R.id.tv_submit).performClick()
        waitForToast("删除成功")
        assertEquals(listOf("跳蚤市场"), events().map { it["title"] })
        waitUntil("the list without it") { activity.layOut(); row(0)?.findViewById<TextView>(R.id.tv_title)?.text == "跳蚤市场" }

        activity.binding.fabCreateCard.performClick()
        val create = shadowOf(activity).nextStartedActivityForResult.intent
        // Creating passes no id, unlike editing.
        assertEquals(null, create.getStringExtra("id"))
        // A RESULT_OK from the create screen makes the list set RESULT_OK as its own result.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theShopHomeSectionShowsTheEventsAndOpensTheirManagement() {
        published("跳蚤市场")
        applyForShop()
        val host = openShopHome().get()
        val section = host.section<SimpleEventListFragment>()
        waitUntil("the events") { host.layOut(); section.binding.rvDynamic.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_title) != null }
        val row = section.binding.rvDynamic.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("跳蚤市场", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // The section's edit link opens EventListActivity for a result.
        section.binding.tvEditEvent.performClick()
        assertEquals(EventListActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
    }
}
