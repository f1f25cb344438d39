package io.bridge

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * A colour darker than mid-grey, once laid over white; a transparent colour is light.
 */
val Int.isDark: Boolean
    get() = ColorUtils.calculateLuminance(ColorUtils.compositeColors(this, Color.WHITE)) < 0.5

/**
 * "#RRGGBB" with an alpha of opacity (0..1).
 */
fun String.toOpacityColorInt(opacity: Float): Int =
    ColorUtils.setAlphaComponent(Color.parseColor(this), (opacity * 255).roundToInt())
