/*
 * Shows a modal loading dialog: a black rounded ProgressBar spinning a white icon on a
 * transparent, undimmed window. Neither the back key nor an outside touch dismisses it, so code
 * must call dismiss.
 */
package com.telrator.community.base.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.telrator.community.base.R
import io.bridge.px

class UniqueLoading(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progressBar = ProgressBar(context).apply {
            background = GradientDrawable().apply {
                setColor(Color.BLACK)
                cornerRadius = 8f.px
            }
            // Wrapping the icon in a RotateDrawable lets the indeterminate animation spin it.
            indeterminateDrawable = RotateDrawable().apply {
                val loading = ContextCompat.getDrawable(
                    context,
                    R.drawable.base_ic_loading
                )
                // Set first, so the tint and the bounds below reach the icon.
                drawable = loading
                setTint(Color.WHITE)
                // Inside apply, intrinsicWidth and intrinsicHeight are the RotateDrawable's, which
                // report the wrapped icon's size.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            setPadding(15.px)
        }
        setContentView(progressBar)
    }

    /**
     * These window settings are reapplied on every start, not only at creation.
     */
    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Null attributes are replaced by fresh LayoutParams so dimAmount is still applied.
        window?.attributes = (window?.attributes ?: WindowManager.LayoutParams()).apply {
            dimAmount = 0f//指示背景暗度[不需要暗背景]
        }
    }
}
