package io.bridge

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * A colour darker than mid-grey.
 */
val Int.isDark: Boolean
    get() = ColorUtils.calculateLuminance(this) < 0.5

/**
 * "#RRGGBB" with an alpha of opacity (0..1).
 */
fun String.toOpacityColorInt(opacity: Float): Int =
    ColorUtils.setAlphaComponent(Color.parseColor(this), (opacity * 255).roundToInt())
