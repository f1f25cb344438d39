/*
 * Helpers shared by the Robolectric tests. They point the app at StandInServer, pump the main
 * looper until a condition holds, and call the server directly over HTTP to set up accounts, shops
 * and reviews before a screen opens. signIn must run before applyForShop and openShopHome, because
 * both read the token that signIn stores in SP.
 */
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
    // The limit is 15 seconds of wall-clock time. Each round moves the looper 10 ms, then sleeps
    // 10 ms so work on other threads, such as the server's answers, can arrive.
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

/**
 * Only the latest toast counts, so an earlier toast with the same text no longer matches once
 * another toast has followed it.
 */
fun waitForToast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

/**
 * This counter is added inside newPhone so two calls in the same microsecond still differ. For
 * example, nanoTime 5_000_123_456_000 gives 5_000_123_456 µs; plus 0, mod 100_000_000, that is
 * 123_456, formatted as 13800123456.
 */
private var phones = 0

/** A phone number no other test of this run has used. */
fun newPhone(): String = "138%08d".format((System.nanoTime() / 1000 + phones++) % 100_000_000)

/** Calls the stand-in server as the app would, for a test's set-up; answers the envelope's result. */
fun call(method: String, path: String, body: String? = null, token: String? = null, form: Boolean = false): Any? {
    // Goes straight to the server on loopback at its PORT and skips the app's HTTP stack, so
    // set-up does not depend on any screen.
    val connection = java.net.URL("http://127.0.0.1:${StandInServer.PORT}/$path").openConnection() as java.net.HttpURLConnection
    connection.requestMethod = method
    token?.let { connection.setRequestProperty("Authorization", it) }
    if (body != null) {
        connection.doOutput = true
        // With form, the body is sent exactly as written, so the caller must give key=value pairs
        // joined by &, as review does.
        connection.setRequestProperty("Content-Type", if (form) "application/x-www-form-urlencoded" else "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    // Gson reads every number in an untyped Map as a Double, hence the cast before toInt. An
    // answer with no code throws at that cast.
    val answer = com.google.gson.Gson().fromJson(connection.inputStream.reader(), Map::class.java)
    // Any code other than 200 throws IllegalStateException carrying the server's message, so a
    // failed set-up stops the test at once.
    check((answer["code"] as Double).toInt() == 200) { answer["message"].toString() }
    return answer["result"]
}

/** A new merchant signed in by phone and SMS code, its token stored as the login screen does. */
fun signIn(phone: String = newPhone()): String {
    call("POST", "verify", """{"phone":"$phone","type":"3"}""")
    // The code is read back from the server's log for this phone; !! fails if none was logged.
    val code = StandInServer.smsCodeInLog(phone)!!
    val token = (call("POST", "merchant/login/mobile", """{"phone":"$phone","captcha":"$code"}""") as Map<*, *>)["token"] as String
    // applyForShop and openShopHome read the token back from SP.
    com.telrator.community.base.util.SP.get().token = token
    return phone
}

/** A JPEG file the picker can hand back, as a camera roll would hold it. */
fun pictureFile(): android.net.Uri {
    val file = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "${System.nanoTime()}.jpeg")
    val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    return android.net.Uri.fromFile(file)
}

/** Lays out a screen's views, as a frame would, on a screen of the given height. */
fun android.app.Activity.layOut(height: Int = 4000) {
    // EXACTLY forces the decor to 1080 by height pixels, whatever its content asks for; the
    // default of 4000 leaves room for long pages.
    val decor = window.decorView
    decor.measure(
        android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY))
    decor.layout(0, 0, 1080, height)
}

/**
 * The signed-in merchant applies for a shop, as the application form does: 好邻居保洁 at 人民广场
 * (or the place given), open on the given days from 09:00 to 18:00.
 */
fun applyForShop(week: String = "1", place: String = """{"title":"人民广场","snippet":"福州路75号"}""") {
    val token = com.telrator.community.base.util.SP.get().token
    // The id that location/upload answers goes into the shop's locationId.
    val location = call("POST", "location/upload", place, token)
    call("POST", "save/shop", """{"industryId":"1","shopName":"好邻居保洁","locationId":"$location","shopAddress":"3号楼",
        "businessLicenseImage":"http://127.0.0.1:8083/files/a.jpeg","logo":"http://127.0.0.1:8083/files/b.jpeg",
        "shopPhotoAlbum":"http://127.0.0.1:8083/files/c.jpeg","shopLabelId":"","businessWeek":"$week","businessBeginTime":"09:00",
        "businessEndTime":"18:00"}""", token)
}

/**
 * The signed-in merchant's shop home page, opened with the extras the dashboard gives it (or the
 * dashboard's own intent). Its app-bar offset listener sets the title on every layout, and once a
 * layout has changed the page's size that asks for a layout each frame. Robolectric would run those
 * frames all at once inside one idle, so frames here come only as the test's clock moves.
 */
fun openShopHome(intent: android.content.Intent? = null): org.robolectric.android.controller.ActivityController<com.telrator.community.shop.view.ShopHomeActivity> {
    // With no intent given, get/shop supplies the id and merchantId extras. The casts fail if the
    // merchant has no shop yet.
    val start = intent ?: (call("GET", "get/shop", token = com.telrator.community.base.util.SP.get().token) as Map<*, *>).let {
        android.content.Intent().putExtra("id", it["id"] as String).putExtra("merchantId", it["merchantId"] as String)
    }
    org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    return org.robolectric.Robolectric.buildActivity(com.telrator.community.shop.view.ShopHomeActivity::class.java, start).setup()
}

/** The section of the given kind that the shop home page put in. */
inline fun <reified T : androidx.fragment.app.Fragment> android.app.Activity.section(): T =
    (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()

/** Staff decide the merchant's shop review ("1" approves, "2" rejects) through the stand-in's own call. */
fun review(phone: String, status: String) = call("POST", "admin/review", "phone=$phone&checkStatus=$status", form = true)

/** Confirms the tip dialog on screen. */
fun confirmDialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    .findViewById<android.view.View>(com.telrator.community.base.R.id.tv_submit).performClick()

/** Types the text into the input dialog on screen and sends it. */
fun answerInputDialog(text: String) {
    // Takes the latest dialog, so the input dialog must be the last one shown.
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    dialog.findViewById<android.widget.EditText>(com.telrator.community.base.R.id.et_input).setText(text)
    dialog.findViewById<android.view.View>(com.telrator.community.base.R.id.tv_send).performClick()
}
