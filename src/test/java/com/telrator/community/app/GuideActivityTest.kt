/*
 * Three tests of the splash screen: the first launch's countdown and consent dialog, a later
 * launch's early skip, and the consent dialog's links and cancel. Time moves only through idle on
 * the main looper. Started activities are read from the shadow, and SP's isFirstUseApp decides
 * whether consent is shown.
 */
package com.telrator.community.app

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowCompat
import com.taobao.sophix.SophixManager
import com.telrator.community.app.view.GuideActivity
import com.telrator.community.base.util.WebUrl
import com.telrator.community.base.view.WebViewActivity
import com.telrator.community.base.util.SP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telrator.community.StandInRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(StandInRunner::class)
class GuideActivityTest {

    /**
     * Moves Robolectric's clock by whole seconds and runs whatever became due, so each countdown
     * tick can be checked in turn.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private val loginActivity = "com.telrator.community.login.view.LoginActivity"

    @Test
    fun splashCountsDownThenConsentLeadsToLogin() {
        val controller = Robolectric.buildActivity(GuideActivity::class.java).setup()
        val activity = controller.get()
        val skip = activity.binding.tvSkip
        // The countdown drops by one each second: 3s, then 2s after idle(1), then hidden once all
        // three seconds have passed.
        assertEquals("跳过(3s)", skip.text.toString())
        // Dark icons on the see-through status bar, light ones on the black navigation bar.
        val bars = WindowCompat.getInsetsController(activity.window, activity.window.decorView)!!
        assertTrue(bars.isAppearanceLightStatusBars)
        assertFalse(bars.isAppearanceLightNavigationBars)
        idle(1)
        assertEquals("跳过(2s)", skip.text.toString())
        assertNull(ShadowDialog.getLatestDialog())
        idle(2)
        assertEquals(View.GONE, skip.visibility)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.tv_content).text.toString()
        assertTrue(content.contains("《用户注册协议》") && content.contains("《隐私政策》"))
        // Still true while the dialog is up, because consent is recorded only on agreeing.
        assertTrue(SP.get().isFirstUseApp)
        dialog.onBackPressed()
        assertTrue("only agree or cancel close it", dialog.isShowing)

        dialog.findViewById<View>(R.id.tv_submit).performClick()
        assertFalse(dialog.isShowing)
        // The jump to login comes a moment after agreeing, so the clock moves before the check.
        idle(1)
        assertEquals(loginActivity, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertFalse(SP.get().isFirstUseApp)
    }

    @Test
    fun laterLaunchSkipsConsentAndAnEarlySkipJumpsOnce() {
        // Consent already given, so the splash goes straight on.
        SP.get().isFirstUseApp = false
        // The patch query fails (a code the app doesn't list): the app still goes on.
        SophixManager.getInstance().queryCode = 13
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        idle(1)
        // finally puts queryCode back to 1 even if the click throws, so later tests get the normal
        // answer.
        try {
            activity.binding.tvSkip.performClick()
        } finally {
            SophixManager.getInstance().queryCode = 1
        }
        // Five more seconds pass the whole countdown, so a timer still running after the skip
        // would have queued a second start.
        idle(5)
        assertNull(ShadowDialog.getLatestDialog())
        val shadow = shadowOf(activity)
        assertEquals(loginActivity, shadow.nextStartedActivity.component!!.className)
        // Each read pops one start, so null here shows that login was started only once.
        assertNull(shadow.nextStartedActivity)
    }

    @Test
    fun consentLinksOpenTheAgreementsAndCancelExits() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        idle(3)
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        // The two agreement titles are the only clickable spans, in text order, so they pair with
        // ZCXY and then YSZC.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        val shadow = shadowOf(activity)
        for ((link, url) in links.zip(listOf(WebUrl.ZCXY, WebUrl.YSZC))) {
            link.onClick(content)
            val intent = shadow.nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("url"))
            // Building the activity checks that WebViewActivity starts with that intent.
            Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        }
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(SP.get().isFirstUseApp)
    }
}
