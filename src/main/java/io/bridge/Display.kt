/*
 * Converts dp to pixels via app's display density; the Int form rounds.
 */
package io.bridge

import kotlin.math.roundToInt

val Int.px: Int
    get() {
        return (this * app.resources.displayMetrics.density).roundToInt()
    }

val Float.px: Float
    get() {
        return this * app.resources.displayMetrics.density
    }
