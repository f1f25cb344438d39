/*
 * A single JUnit test drives a loop. Each pass idles the main looper, launches the activities the
 * app asked for, tears down the ones that are finishing, screenshots newly shown dialogs, then
 * moves the clock 100 ms. launch and screenshot share controllers, whose last entry counts as the
 * screen on top, and the shot counter that orders file names.
 */
package com.telrator.community

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.telrator.community.base.http.Url
import com.telrator.community.base.http.httpUrl
import com.telrator.community.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (see README): starts the app as Android would, in Robolectric, and plays the
 * host's part only, with the stand-in server (stubs/server) running in the same JVM. It launches the manifest's launcher activity, runs the main looper as time
 * passes, launches each activity the app starts and destroys each one it finishes, prints each
 * activity's class name, writes a PNG of each screen and dialog that appears to target/screens/,
 * and stops at the first screen that waits for the user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    /**
     * The folder is deleted and created again when the instance is built, so each run's PNGs
     * replace those of the previous run.
     */
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * getShownDialogs keeps listing a dialog, and add returns false for one already seen, so each
     * dialog is captured only once.
     */
    private val seenDialogs = mutableSetOf<Dialog>()
    private var shot = 0

    @Test
    fun start() {
        httpUrl = Url.Test()
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val looper = shadowOf(Looper.getMainLooper())
        var waited = Duration.ZERO
        // The loop is capped at two minutes of looper time in 100 ms steps, which is at most 1200
        // passes.
        while (waited < Duration.ofMinutes(2)) {
            looper.idle()
            var changed = false
            while (true) {
                // Each call pops one recorded intent. The loop drains every start queued during
                // the idle, including starts made by an activity just launched.
                val next = shadowOf(app).nextStartedActivity ?: break
                launch(next)
                changed = true
            }
            // filter builds a new list first, so removing items from controllers inside forEach
            // does not upset the iteration.
            controllers.filter { it.get().isFinishing }.forEach {
                it.pause().stop().destroy()
                controllers.remove(it)
                changed = true
            }
            ShadowDialog.getShownDialogs().filter { it.isShowing && seenDialogs.add(it) }.forEach {
                looper.idle()
                screenshot(it)
                changed = true
            }
            if (controllers.isEmpty()) {
                println("the app closed")
                return
            }
            // A pass that changed nothing, with nextScheduledTaskTime reporting ZERO, is taken to
            // mean no timed work remains, so only the user could move the app on.
            if (!changed && looper.nextScheduledTaskTime == Duration.ZERO) {
                println("waiting for the user on " + controllers.last().get().javaClass.name)
                return
            }
            looper.idleFor(Duration.ofMillis(100))
            waited = waited.plusMillis(100)
        }
    }

    private fun launch(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        val activityClass = name?.let { runCatching { Class.forName(it) }.getOrNull() }
        // An intent whose class is missing from this build, or is not an Activity, is printed and
        // skipped, so the run does not stop.
        if (activityClass == null || !Activity::class.java.isAssignableFrom(activityClass)) {
            println("not in this build: $name")
            return
        }
        println(name)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(activityClass as Class<Activity>, intent).setup()
        controllers.add(controller)
        shadowOf(Looper.getMainLooper()).idle()
        screenshot(null)
    }

    private fun screenshot(dialog: Dialog?) {
        val activity = controllers.lastOrNull()?.get() ?: return
        val decor = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from rejecting a zero size when the decor view has
        // not been laid out.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        if (dialog != null) {
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            val view: View = dialog.window!!.decorView
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        // For example, the third shot, a dialog over GuideActivity, becomes
        // 03-GuideActivity-dialog.png.
        val name = "%02d-%s%s.png".format(++shot, activity.javaClass.simpleName, if (dialog != null) "-dialog" else "")
        File(screens, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screen: target/screens/$name")
    }
}
