/*
 * Extension functions on SpannableStringBuilder that mark a run of text with a text size, a click
 * handler or an image. Each records the current length, appends text through the caller's block or
 * a fixed placeholder, then spans from that start to the new end. Each returns the builder through
 * apply, so calls chain.
 */
package io.bridge

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View

fun SpannableStringBuilder.textSize(
    size: Int,
    builderAction: SpannableStringBuilder.() -> Unit
) = apply {
    // The false flag means size is read as pixels, not density-independent units.
    val span = AbsoluteSizeSpan(size, false)
    // Captured before the block runs so the span covers only what the block appends; at length 5,
    // appending "abc" spans 5 to 8.
    val start = length
    builderAction()
    // INCLUSIVE_EXCLUSIVE lets text later inserted at the start join the span, but not text
    // inserted at the end.
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}


fun SpannableStringBuilder.onClick(
    click: (View) -> Unit,
    builderAction: SpannableStringBuilder.() -> Unit
) = apply {
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) = click(widget)

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ds.linkColor
            // Link text is drawn in the link colour, without an underline.
            ds.isUnderlineText = false
        }
    }
    val start = length
    builderAction()
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}


fun SpannableStringBuilder.image(drawable: Drawable, verticalAlignment: Int = DynamicDrawableSpan.ALIGN_BOTTOM) = apply {
    val span = ImageSpan(drawable, verticalAlignment)
    val start = length
    // Placeholder text that the image span is drawn over
    append("drawable")
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
