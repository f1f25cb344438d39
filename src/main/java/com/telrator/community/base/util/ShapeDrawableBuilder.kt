/*
 * Collects shape settings into one GradientDrawable through DSL-style calls and returns that same
 * instance from build(), so later calls on the builder still change a drawable already handed out.
 */
package com.telrator.community.base.util

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import io.bridge.px
import io.bridge.setDefaultBounds

class ShapeDrawableBuilder() {
    private val mDrawable: GradientDrawable = GradientDrawable()

    constructor(block: ShapeDrawableBuilder.() -> Unit) : this() {
        block()
    }

    /**
     * 请使用 [ColorInt] 做注解
     */
    fun color(vararg color: Int) {
        // One color gives a solid fill; more become gradient colors laid out along orientation.
        if (color.size == 1) {
            mDrawable.setColor(color[0])
        } else {
            mDrawable.colors = color
        }
    }

    fun orientation(@SuppressLint("SupportAnnotationUsage") orientation: GradientDrawable.Orientation) {
        mDrawable.orientation = orientation
    }

    /**
     * corners(n) resolves to this overload, since it needs no default arguments.
     */
    fun corners(all: Int) = corners(all, all, all, all)

    fun corners(top: Int = 0.px, bottom: Int = 0.px) = corners(top, top, bottom, bottom)

    /**
     * Each radius is used for both x and y; corners(1, 2, 3, 4) gives radii [1,1, 2,2, 4,4, 3,3],
     * because the array order puts bottom-right before bottom-left.
     */
    fun corners(
        topLeft: Int = 0,
        topRight: Int = 0,
        bottomLeft: Int = 0,
        bottomRight: Int = 0,
    ) {
        //左上，右上，右下，左下
        mDrawable.cornerRadii = floatArrayOf(
            topLeft.toFloat(), topLeft.toFloat(),
            topRight.toFloat(), topRight.toFloat(),
            bottomRight.toFloat(), bottomRight.toFloat(),
            bottomLeft.toFloat(), bottomLeft.toFloat(),
        )
    }

    fun stroke(width: Int, @ColorInt color: Int, dashWidth: Float = 0f, dashGap: Float = 0f) {
        mDrawable.setStroke(width, color, dashWidth, dashGap)
    }

    fun build(): Drawable {
        mDrawable.setDefaultBounds()
        return mDrawable
    }
}
