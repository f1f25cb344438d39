package com.telrator.community

import android.os.Looper
import com.telrator.community.base.http.Url
import com.telrator.community.base.http.httpUrl
import com.telrator.community.standin.StandInServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Points the app at the stand-in server, as the start command does, and starts it. */
fun useStandIn() {
    httpUrl = Url.Test()
    StandInServer.start()
}

/** Runs the main looper while the app talks to the server, until the condition holds. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) {
            // Lets the screens' double-tap guard (100 ms) pass the next tap.
            Thread.sleep(110)
            return
        }
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

fun waitForToast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

private var phones = 0

/** A phone number no other test of this run has used. */
fun newPhone(): String = "138%08d".format((System.nanoTime() / 1000 + phones++) % 100_000_000)
