/*
 * A single test: with a token that the server does not know, skipping the splash leads to the
 * expired-login dialog, whose button clears the token and opens the login screen.
 */
package com.telrator.community.app

import android.view.View
import com.telrator.community.app.view.GuideActivity
import com.telrator.community.base.util.SP
import com.telrator.community.useStandIn
import com.telrator.community.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.telrator.community.StandInRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView

@RunWith(StandInRunner::class)
class ExpiredLoginTest {

    @Test
    fun aTokenTheServerDoesNotKnowAsksToSignInAgain() {
        useStandIn()
        // Not first use, so no consent dialog comes before the request.
        SP.get().isFirstUseApp = false
        SP.get().token = "a token from an earlier install"
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        activity.binding.tvSkip.performClick()
        // The dialog depends on the server's answer, so the test waits for its text and does not
        // check it at once.
        waitUntil("the expired-login dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "登录已失效，请重新登录。"
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("登录", dialog.findViewById<TextView>(R.id.tv_submit).text.toString())
        dialog.findViewById<View>(R.id.tv_submit).performClick()
        // The token is already null once the click returns, before the next screen is checked.
        assertNull(SP.get().token)
        assertEquals("com.telrator.community.login.view.LoginActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
