package io.bridge

import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Animate the view in or out.
 *
 * @param visible Indicate whether the view is visible or not, and automatically switch the
 * visibility.
 * @param visibleAnimator Set view's visible animator.
 * @param goneAnimator Set view's gone animator.
 * @param duration Specify the animation duration.
 * @param block Callback when the visibility changes (at animation start when shown, at animation
 * end when hidden), and pass to the final visibility.
 */
fun <T : View> T.animatorVisibility(
    visible: Boolean = !(this.visibility == View.VISIBLE),
    visibleAnimator: (T) -> ViewPropertyAnimator = { it.animate().translationX(0f) },
    goneAnimator: (T) -> ViewPropertyAnimator = { it.animate().translationX(-it.width.toFloat()) },
    duration: Long = 300,
    block: (Boolean) -> Unit
) {
    (if (visible) visibleAnimator(this) else goneAnimator(this))
        .setDuration(duration)
        .setListener(AnimatorVisibilityListener(visible, this, block))
        .start()
}
