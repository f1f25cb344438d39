/*
 * Supports edge-to-edge layouts: immersionSystemBars lets the window draw behind the system bars
 * and colors them, and registerOnSystemUiChangeCallback reports changes in the top and bottom
 * insets to a callback built from the caller's block. The append helpers take that callback as
 * context receiver. Each one records a view's height, padding or margin once, then sets it to that
 * recorded value plus the reported inset.
 */
package io.bridge

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

fun Activity.immersionSystemBars(
    statusBarColor: Int = Color.TRANSPARENT,
    navigationBarColor: Int = Color.BLACK,
    navigationBarDividerColor: Int = Color.TRANSPARENT,
    isAppearanceLightStatusBars: Boolean = !statusBarColor.isDark,
    isAppearanceLightNavigationBars: Boolean = !navigationBarColor.isDark
) {
    // Lets content draw behind the status and navigation bars; the !! on the next line throws if
    // no controller is returned.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)!!

    window.statusBarColor = statusBarColor
    insetsController.isAppearanceLightStatusBars = isAppearanceLightStatusBars
    // Contrast enforcement is switched off only for a transparent bar on API 29 and above, where
    // the property exists.
    if (statusBarColor == Color.TRANSPARENT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        window.isStatusBarContrastEnforced = false
    }

    window.navigationBarColor = navigationBarColor
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.navigationBarDividerColor = navigationBarDividerColor
    }
    insetsController.isAppearanceLightNavigationBars = isAppearanceLightNavigationBars
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        && navigationBarColor == Color.TRANSPARENT) {
        window.isNavigationBarContrastEnforced = false
    }
}

fun Activity.registerOnSystemUiChangeCallback(block: OnSystemUiChangeCallback.() -> Unit) {
    requireView().registerOnSystemUiChangeCallback(block)
}

fun Fragment.registerOnSystemUiChangeCallback(block: OnSystemUiChangeCallback.() -> Unit) {
    requireView().registerOnSystemUiChangeCallback(block)
}

fun View.registerOnSystemUiChangeCallback(block: OnSystemUiChangeCallback.() -> Unit) {
    // The last reported values start at 0, so a first inset of 0 never reaches the callback, and a
    // dispatch with unchanged values calls nothing.
    var topInset = 0
    var bottomInset = 0
    // The caller's block runs here, before the listener is installed, so append helpers called
    // inside it record their default sizes before any insets arrive.
    val callback = OnSystemUiChangeCallbackImpl().apply(block)
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        systemInsets.top.also {
            if (topInset != it) {
                topInset = it
                callback.doOnSystemTopUiChange(topInset)
            }
        }
        // The bottom inset covers both the system bars and the keyboard.
        Math.max(imeInsets.bottom, systemInsets.bottom).also {
            // Example: with the keyboard open, an IME bottom of 800 and a bar inset of 48 report
            // 800; closing the keyboard reports 48.
            if (bottomInset != it) {
                bottomInset = it
                callback.doOnSystemBottomUiChange(bottomInset)
            }
        }
        insets
    }
}

context(OnSystemUiChangeCallback)
fun View.appendSystemUiTopHeight() {
    // The height is recorded once, so for a default of 56 an inset of 24 gives 80, and a later
    // inset of 30 gives 86, not 110.
    val defaultHeight = layoutParams.height
    onSystemTopUiChange {
        // Only fixed heights change; MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are left as they
        // are.
        if (defaultHeight > 0)  {
            layoutParams = layoutParams.apply {
                height = defaultHeight + it
            }
        }
    }
}

context(OnSystemUiChangeCallback)
fun View.appendSystemUiTopPadding() {
    val defaultHeight = layoutParams.height
    val defaultPaddingTop = paddingTop
    onSystemTopUiChange {
        if (defaultHeight > 0)  {
            layoutParams = layoutParams.apply {
                height = defaultHeight + it
            }
        }
        // Padding also starts from the recorded value each time, so repeated insets replace each
        // other instead of adding up.
        updatePadding(top = defaultPaddingTop + it)
    }
}

context(OnSystemUiChangeCallback)
inline fun <reified T : MarginLayoutParams> View.appendSystemUiTopMargin() {
    // T must match the real layout params class, or the cast below throws.
    val topMargin = (layoutParams as MarginLayoutParams).topMargin
    onSystemTopUiChange {
        layoutParams = (layoutParams as T).apply {
            this.topMargin = topMargin + it
        }
    }
}

context(OnSystemUiChangeCallback)
fun View.appendSystemUiBottomHeight() {
    val defaultHeight = layoutParams.height
    // Receives the bottom value computed in the listener, which is the larger of the keyboard and
    // system-bar insets.
    onSystemBottomUiChange {
        if (defaultHeight > 0)  {
            layoutParams = layoutParams.apply {
                height = defaultHeight + it
            }
        }
    }
}

context(OnSystemUiChangeCallback)
fun View.appendSystemUiBottomPadding() {
    val defaultHeight = layoutParams.height
    val defaultPaddingBottom = paddingBottom
    onSystemBottomUiChange {
        if (defaultHeight > 0) {
            layoutParams = layoutParams.apply {
                height = defaultHeight + it
            }
        }
        updatePadding(bottom = defaultPaddingBottom + it)
    }
}

context(OnSystemUiChangeCallback)
/**
 * Follows the same steps as appendSystemUiTopMargin, applied to the bottom margin.
 */
inline fun <reified T : MarginLayoutParams> View.appendSystemUiBottomMargin() {
    val bottomMargin = (layoutParams as MarginLayoutParams).bottomMargin
    onSystemBottomUiChange {
        layoutParams = (layoutParams as T).apply {
            this.bottomMargin = bottomMargin + it
        }
    }
}
