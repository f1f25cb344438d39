/*
 * Loads resource drawables and sizes them to their intrinsic dimensions when their bounds are
 * still empty.
 */
package io.bridge

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Drawable.setDefaultBounds() {
    // Bounds that are already set are never overwritten.
    if (bounds.isEmpty) {
        if (intrinsicWidth == 0 || intrinsicHeight == 0) {
            return
        }
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
}

fun Int.toBitmapDrawable(): Drawable =
    ContextCompat.getDrawable(app, this)!!
        .also {
            it.setDefaultBounds()
        }
