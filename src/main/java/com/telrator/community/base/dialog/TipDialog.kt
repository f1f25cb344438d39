/*
 * Builds and shows a confirmation dialog from DialogTipBinding: a content text, an optional cancel
 * button and a submit button, with width set from fillMaxWidth(0.8f) and a light dim.
 */
package com.telrator.community.base.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.telrator.community.base.databinding.DialogTipBinding
import io.bridge.fillMaxWidth
import io.bridge.inflate
import io.bridge.layoutInflater

fun Context.showTipDialog(
    content: CharSequence,
    cancelText: String? = "取消",
    submitText: String = "确定",
    isSubmitDismiss: Boolean = true,
    onCancel: (() -> Unit)? = null,
    onSubmit: () -> Unit
) {
    val binding = inflate<DialogTipBinding>(layoutInflater)
    val dialog = AppCompatDialog(this, 0)
    dialog.setContentView(binding.root)
    // If the window is null, a fresh LayoutParams is edited, and assigning it through the
    // null-safe call does nothing.
    val params = dialog.window?.attributes ?: WindowManager.LayoutParams()
    params.dimAmount = 0.3f
    params.width = fillMaxWidth(0.8f)
    dialog.window?.attributes = params
    binding.tvContent.text = content
    binding.tvCancel.run {
        // A null or empty cancelText hides the cancel button, leaving only submit.
        if (cancelText.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            text = cancelText
            setOnClickListener {
                dialog.dismiss()
                onCancel?.invoke()
            }
        }
    }
    binding.tvSubmit.run {
        text = submitText
        setOnClickListener {
            // With isSubmitDismiss false the dialog stays open after onSubmit, so the caller must
            // dismiss it.
            if (isSubmitDismiss) {
                dialog.dismiss()
            }
            onSubmit()
        }
    }
    dialog.show()
    // A ColorDrawable with no color is transparent, which replaces the window's default
    // background.
    dialog.window?.setBackgroundDrawable(ColorDrawable())
    dialog.show()
}
