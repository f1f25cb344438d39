/*
 * Gathers app-wide helpers that read package data, screen size and activity state from the global
 * `app`, which must be assigned before any of the getters or functions below run. Package details
 * are fetched from the PackageManager again on each access. `activityStack` holds weak references,
 * so `exitApp`, `finishOthers` and `prevActivity` work only on activities that are still reachable
 * and skip cleared entries. The display helpers reach the decor view directly, and `showCover` and
 * `hideCover` find their overlay by a shared tag.
 */
package io.bridge

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Must be set before use; reading it uninitialized throws UninitializedPropertyAccessException.
 */
lateinit var app: Application

/**
 * Makes `designDensity` run once per process; later calls return at once.
 */
private var hasDesignDensity = false

val activityStack: MutableList<WeakReference<Activity>> = mutableListOf()

private val appPackageInfo
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        app.packageManager.getPackageInfo(appPackageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        app.packageManager.getPackageInfo(appPackageName, 0)
    }

val appName: String
    get() = app.resources.getString(appPackageInfo.applicationInfo.labelRes)

val appPackageName: String
    get() = app.packageName

val appVersionCode: Long
    @Suppress("deprecation")
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        appPackageInfo.longVersionCode
    } else {
        appPackageInfo.versionCode.toLong()
    }

val appVersionName: String
    get() = appPackageInfo.versionName

private val installedPackageInfoList
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        app.packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of(0))
    } else {
        app.packageManager.getInstalledPackages(0)
    }

fun hasInstalledPackage(packageName: String): Boolean {
    // Builds the full list of installed package names on each call and checks membership.
    return installedPackageInfoList.map { it.packageName }.contains(packageName)
}

// Scales the display metrics so that designWidth spans the screen width, for the app and each created activity.
fun Application.designDensity(designWidth: Int) {
    if (hasDesignDensity) {
        return
    }
    hasDesignDensity = true
    // Example: a 1080-pixel-wide screen with designWidth 360 gives density 3.0 and densityDpi 160
    // × 3 = 480.
    val density: Float = resources.displayMetrics.widthPixels * 1.0f / designWidth
    val displayMetrics: DisplayMetrics = resources.displayMetrics
    displayMetrics.density = density
    displayMetrics.scaledDensity = density
    displayMetrics.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * density).roundToInt()
    doOnActivityLifecycle({ activity, _ ->
        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
        displayMetrics.density = density
        displayMetrics.scaledDensity = density
        displayMetrics.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * density).roundToInt()
    })
}

fun fillMaxWidth(scale: Float = 1f): Int {
    val widthPixels: Int = app.resources.displayMetrics.widthPixels
    // A scale of exactly 1 returns the raw pixel count without rounding; 0.5 on 1080 gives 540.
    return if (scale != 1f) {
        (widthPixels * scale).roundToInt()
    } else widthPixels
}

fun fillMaxHeight(scale: Float = 1f): Int {
    val heightPixels: Int = app.resources.displayMetrics.heightPixels
    return if (scale != 1f) {
        (heightPixels * scale).roundToInt()
    } else heightPixels
}

fun exitApp() {
    // Entries whose activity was already collected give null and are skipped.
    activityStack.map { it.get() }.forEach { it?.finish() }
}

val Activity.prevActivity: Activity?
    get() {
        val index: Int = activityStack.map { it.get() }.indexOf(this)
        if (index != -1) {
            // Returns the entry right after this activity in the stack, or null if this activity
            // is last or not in the stack.
            return activityStack.getOrNull(index + 1)?.get()
        }
        return null
    }

fun Activity.finishOthers() {
    activityStack.map { it.get() }.filter { it != this }.forEach { it?.finish() }
}

fun Activity.setResultOk() {
    setResult(Activity.RESULT_OK)
}

fun Activity.setResultOk(block: (Intent) -> Unit) {
    val intent = Intent()
    block(intent)
    setResult(Activity.RESULT_OK, intent)
}

val Activity.decorView: FrameLayout
    get() = window.decorView as FrameLayout

fun Activity.requireView(): View {
    return decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}

fun Activity.showCover(color: Int = "#000000".toOpacityColorInt(0.3f)) {
    val decorView = this.decorView
    val coverView = View(this)
    // The cover spans the whole decor view.
    coverView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    coverView.background = ColorDrawable(color)
    // `hideCover` uses this tag to find the overlay.
    coverView.tag = "Activity_CoverView"
    decorView.addView(coverView)
}

fun Activity.hideCover() {
    // Scans from the topmost child down and removes only one cover, so each `showCover` needs its
    // own `hideCover`.
    for (i in decorView.childCount - 1 downTo 0) {
        val view = decorView.getChildAt(i)
        if (view.tag == "Activity_CoverView") {
            decorView.removeViewAt(i)
            break
        }
    }
}

fun ComponentActivity.doubleToExitApp(
    interval: Long = 1000,
    block: () -> Unit = { showToast("再按一次，即可退出${appName}") },
) {
    // Press count and timestamp are kept per registration in this closure.
    var count = 0
    var time = 0L
    // The callback stays enabled, so the default back action never runs while this activity is
    // alive.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                count++
                when (count) {
                    1 -> {
                        block()
                        time = System.currentTimeMillis()
                    }
                    2 -> {
                        // With interval 1000, a second press at 800 ms exits. At 1500 ms the state
                        // is reset and the press counts as a new first press.
                        if (System.currentTimeMillis() - time > interval) {
                            count = 0
                            time = 0L
                            handleOnBackPressed()
                        } else {
                            exitApp()
                        }
                    }
                }
            }
        }
    )
}
