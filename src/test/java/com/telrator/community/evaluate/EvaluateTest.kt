/*
 * Robolectric tests for the evaluation screens. They cover the star filter on
 * EvaluateListActivity, liking an evaluation, and comments, replies and the thread sheet on
 * EvaluateDetailActivity. A last test checks the evaluations section on the shop home. Evaluations
 * are created through call() as the signed-in phone, and the helpers read details and comment
 * lists back from the server, so each UI action is checked both on screen and in stored data. Many
 * waits call layOut() on every poll, because RecyclerView rows exist only after a layout pass.
 */
package com.telrator.community.evaluate

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrator.community.StandInRunner
import com.telrator.community.answerInputDialog
import com.telrator.community.applyForShop
import com.telrator.community.base.util.SP
import com.telrator.community.call
import com.telrator.community.comment.view.ChildCommentListDialogFragment
import com.telrator.community.comment.view.CommentListFragment
import com.telrator.community.evaluate.view.EvaluateDetailActivity
import com.telrator.community.evaluate.view.EvaluateListActivity
import com.telrator.community.evaluate.view.SimpleEvaluateListFragment
import com.telrator.community.layOut
import com.telrator.community.openShopHome
import com.telrator.community.pictureFile
import com.telrator.community.section
import com.telrator.community.signIn
import com.telrator.community.useStandIn
import com.telrator.community.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(StandInRunner::class)
class EvaluateTest {

    /**
     * Phone from signIn(); evaluated() posts every evaluation for this phone.
     */
    private lateinit var phone: String

    @Before
    fun setUp() {
        useStandIn()
        phone = signIn()
    }

    /** A buyer evaluates (the buyer's app is played by the stand-in's own call). */
    private fun evaluated(vote: Int, content: String, images: String? = null) =
        call("POST", "admin/evaluate", "phone=$phone&vote=$vote&content=$content&nickname=买家$vote${images?.let { "&images=$it" }.orEmpty()}", form = true) as String

    /**
     * Fetches one evaluation's details with the stored token; numbers come back as Double, so
     * likeCount is compared with 1.0 and 0.0.
     */
    private fun detailOf(id: String) = call("POST", "evaluate/detail/$id", "", SP.get().token) as Map<*, *>

    /**
     * Reads page 1 (at most 10 records) of type "2" comments on an evaluation; when root is given,
     * "rootId" is added so only the replies under that comment are listed. The JSON is built by
     * string templates, with no escaping.
     */
    private fun comments(evaluation: String, root: String? = null) = ((call("POST", "merchantComment/getMerchantOrderCommentList",
        """{"businessId":"$evaluation","type":"2",${root?.let { "\"rootId\":\"$it\"," } ?: ""}"current":1,"pageSize":10}""", SP.get().token) as Map<*, *>)["records"] as List<*>)
        .map { it as Map<*, *> }

    @Test
    fun theStarFilterChoosesWhichEvaluationsShow() {
        // Two five-star, one four-star and one one-star evaluation, so the chips read "全部(4)"
        // (all, 4) and "五星(2)" (five stars, 2).
        evaluated(5, "很好"); evaluated(5, "不错"); evaluated(4, "还行"); evaluated(1, "太慢")
        val activity = Robolectric.buildActivity(EvaluateListActivity::class.java).setup().get()
        val stars = activity.binding.rvStar
        val list = activity.binding.rvEvaluate
        // Chip 0 is all, chip 1 five stars, chip 2 four stars, as the counts below show.
        fun chip(i: Int) = stars.findViewHolderForAdapterPosition(i)!!.itemView as TextView
        // The adapter holds one item besides the evaluations, so four evaluations give itemCount 5
        // and shown() 4.
        fun shown() = list.adapter!!.itemCount - 1
        waitUntil("the counts") { activity.layOut(); stars.findViewHolderForAdapterPosition(0)?.let { (it.itemView as TextView).text == "全部(4)" } == true }
        assertEquals("五星(2)", chip(1).text.toString())
        waitUntil("every evaluation") { shown() == 4 }
        // Selecting five stars leaves 2 rows and deselects the all chip.
        chip(1).performClick()
        waitUntil("five stars") { activity.layOut(); shown() == 2 }
        assertEquals(false, chip(0).isSelected)
        // Chip choices add up: five plus four stars shows 2 + 1 = 3. Each further click is made a
        // little over 100 ms of real time after the previous one.
        Thread.sleep(110); chip(2).performClick()
        waitUntil("five and four stars") { activity.layOut(); shown() == 3 }
        // Choosing all again shows 4 and leaves only chip 0 selected.
        Thread.sleep(110); chip(0).performClick()
        waitUntil("every evaluation again") { activity.layOut(); shown() == 4 }
        assertEquals(listOf(true, false, false), (0..2).map { chip(it).isSelected })

        // Tapping an evaluation opens its detail for a result.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(EvaluateDetailActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aLikeTogglesOnTheServer() {
        val id = evaluated(5, "很好")
        val activity = Robolectric.buildActivity(EvaluateListActivity::class.java).setup().get()
        val list = activity.binding.rvEvaluate
        waitUntil("the evaluation") { activity.layOut(); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_like_count) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_like_count).performClick()
        // Waits on the server's likeCount before checking the count shown in the row.
        waitUntil("liked") { detailOf(id)["likeCount"] == 1.0 }
        waitUntil("the count shown") { activity.layOut(); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_like_count)?.text == "点赞 1" }
        // Same real-time gap as in the star test before the second click on the same view.
        Thread.sleep(110)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_like_count).performClick()
        // A second click on the same row takes the like back, to 0.
        waitUntil("unliked") { detailOf(id)["likeCount"] == 0.0 }
    }

    @Test
    fun theDetailTakesCommentsRepliesAndThreads() {
        val id = evaluated(4, "还行")
        // The detail screen receives the evaluation id as the "id" extra.
        val activity = Robolectric.buildActivity(EvaluateDetailActivity::class.java, Intent().putExtra("id", id)).setup().get()
        waitUntil("the evaluation") { activity.binding.included.tvContent.text.toString() == "还行" }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CommentListFragment>().single()

        activity.binding.included.tvDoComment.performClick()
        // The empty answer comes first; the size check below is exactly 1, so only the second,
        // non-empty answer may create a comment.
        answerInputDialog("")
        activity.binding.included.tvDoComment.performClick()
        answerInputDialog("感谢您的评价")
        waitUntil("the comment") { comments(id).size == 1 }
        assertEquals("感谢您的评价", comments(id)[0]["content"])
        waitUntil("the review count") { activity.binding.included.tvReviewCount.text.contains("1") }

        val list = fragment.binding.root
        waitUntil("the comment shown") { activity.layOut(); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "感谢您的评价" }
        // Tapping a comment row opens the input again; this answer becomes a reply under that
        // comment.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        answerInputDialog("欢迎再来")
        // The top-level comment's id, used as rootId to list its replies.
        val root = comments(id)[0]["id"] as String
        waitUntil("the reply") { comments(id, root).size == 1 }
        // A reply records the nickname of the comment it answers.
        assertEquals(comments(id)[0]["nickname"], comments(id, root)[0]["parentNickname"])

        // Once a reply exists, the row shows the tv_child preview; tapping it opens the thread
        // sheet under the tag below.
        waitUntil("the reply preview") { activity.layOut(); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(com.telrator.community.comment.R.id.tv_child)?.visibility == View.VISIBLE }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.telrator.community.comment.R.id.tv_child).performClick()
        waitUntil("the thread sheet") { fragment.childFragmentManager.findFragmentByTag("childCommentListDialogFragment") != null }
        val thread = fragment.childFragmentManager.findFragmentByTag("childCommentListDialogFragment") as ChildCommentListDialogFragment
        // Waits until the sheet's view exists and its list holds at least the one reply.
        waitUntil("the thread") { thread.view != null && thread.binding.rvComment.adapter?.itemCount?.let { it >= 1 } == true }
        assertEquals("感谢您的评价", thread.binding.tvContent.text.toString())
        // Liking the root comment in the sheet shows "1", selects the like view and is stored on
        // the server as likeCount 1.0.
        thread.binding.tvLikeCount.performClick()
        waitUntil("the comment liked") { thread.binding.tvLikeCount.text.toString() == "1" }
        assertTrue(thread.binding.tvLikeCount.isSelected)
        assertEquals(1.0, comments(id)[0]["likeCount"])
    }

    @Test
    fun theShopHomeSectionShowsTheEvaluations() {
        evaluated(5, "很好")
        // Only this evaluation carries a picture, uploaded from pictureFile().
        evaluated(4, "有图", images = pictureFile().toString())
        applyForShop()
        val host = openShopHome().get()
        val section = host.section<SimpleEvaluateListFragment>()
        // Waits for both items and for row 0 to be bound, not just counted.
        waitUntil("the evaluations") { host.layOut(); section.mSimpleEvaluateListAdapter.itemCount == 2 && section.binding.rvEvaluate.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_content) != null }
        // Position 0 holds the later, pictured evaluation; position 1 is "很好", so the section
        // lists the newest first.
        val pictured = section.binding.rvEvaluate.findViewHolderForAdapterPosition(0)!!
        val picture = pictured.itemView.findViewById<android.widget.ImageView>(R.id.iv_image1)
        waitUntil("the picture") { picture.drawable != null }
        // The row, recycled for the evaluation without pictures, shows none.
        @Suppress("UNCHECKED_CAST")
        (section.mSimpleEvaluateListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(pictured, 1)
        assertEquals(null, picture.drawable)
        val row = pictured.itemView
        assertEquals("很好", row.findViewById<TextView>(R.id.tv_content).text.toString())
        row.performClick()
        // Accepts the detail screen whether it was started for a result or started plainly.
        assertEquals(EvaluateDetailActivity::class.java.name, shadowOf(host).nextStartedActivityForResult?.intent?.component?.className
            ?: shadowOf(host).nextStartedActivity.component!!.className)
    }
}
