/*
 * Toggles a view's visibility around an animation: showing makes it VISIBLE at animation start,
 * hiding sets it GONE only at animation end, and block then gets the resulting visibility. Cancel
 * and repeat are ignored.
 */
package io.bridge

import android.animation.Animator
import android.view.View
import androidx.core.view.isVisible

internal class AnimatorVisibilityListener(
    private val visible: Boolean,
    private val view: View,
    private val block: (Boolean) -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        if (visible) {
            view.visibility = View.VISIBLE
            block(view.isVisible)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!visible) {
            view.visibility = View.GONE
            block(view.isVisible)
        }
    }
}
