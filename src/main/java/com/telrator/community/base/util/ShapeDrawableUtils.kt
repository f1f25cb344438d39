/*
 * Builds a drawable in one expression: apply buildAction, then build().
 */
package com.telrator.community.base.util

import android.graphics.drawable.Drawable

fun buildShapeDrawable(buildAction: ShapeDrawableBuilder.() -> Unit): Drawable =
    ShapeDrawableBuilder().apply(buildAction).build()
