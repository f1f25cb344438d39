/*
 * Shows a bottom-anchored text input dialog and passes the typed text to block only when the
 * dialog closes through the send button. showToWhoInputDialog builds a hint with a colored "@"
 * prefix and hands it to showInputDialog. Inside showInputDialog, the enter key and the send
 * button share one path: the send view is marked selected, the dialog is dismissed, and the
 * dismiss listener checks that flag and non-empty text before calling block. Closing the dialog
 * any other way leaves the flag unset, so block is not called.
 */
package com.telrator.community.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.telrator.community.base.databinding.DialogInputBinding
import com.telrator.community.base.util.ShapeDrawableBuilder
import io.bridge.addFilter
import io.bridge.inflate
import io.bridge.layoutInflater
import io.bridge.px
import io.bridge.showSoftInput

/**
 * 输入弹窗
 */
fun Context.showToWhoInputDialog(
    toWho: CharSequence,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    inputLength: Int = 100,
    block: (CharSequence) -> Unit
){
    val hint = SpannableStringBuilder()
    val span = ForegroundColorSpan(Color.parseColor("#2C78FF"))
    // The span covers only the "@" just appended: on an empty builder the length becomes 1, so the
    // range is 0 to 1. The exclusive end keeps the appended toWho text uncolored.
    hint.append("@").setSpan(span, hint.length - 1, hint.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    hint.append(toWho)
    showInputDialog(SpannedString(hint), inputType, inputLength, block)
}

fun Context.showInputDialog(
    hint: CharSequence? = null,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    inputLength: Int = 100,
    block: (CharSequence) -> Unit
) {
    val binding = DialogInputBinding::class.java.inflate(layoutInflater)
    val dialog = AppCompatDialog(this)
    dialog.setContentView(binding.root)
    // If window is null, fresh params are built, but the safe-call assignment below does nothing
    // with them.
    val lp = dialog.window?.attributes ?: WindowManager.LayoutParams()
    lp.gravity = Gravity.BOTTOM
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialog.window?.attributes = lp

    binding.root.background = ShapeDrawableBuilder().apply {
        color(Color.WHITE)
        corners(13.px, 13.px)
    }.build()

    binding.etInput.background = ShapeDrawableBuilder().apply {
        corners(17.px)
        stroke(1.px, Color.parseColor("#F5F5F5"))
    }.build()
    binding.etInput.inputType = inputType
    // The length filter caps how much can be entered at inputLength characters, which defaults to
    // 100.
    binding.etInput.addFilter(InputFilter.LengthFilter(inputLength))

    binding.tvSend.background = ShapeDrawableBuilder().apply {
        color(Color.parseColor("#2C78FF"))
        corners(17.px)
    }.build()

    // A null or empty hint leaves the layout's own hint in place.
    hint?.run {
        if (isNotEmpty()) {
            binding.etInput.hint = hint
        }
    }

    // Only key-up triggers send, so one press sends once. Key-down returns false and falls through
    // to the field's default handling.
    binding.etInput.setOnKeyListener { _, keyCode, event ->
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.action == KeyEvent.ACTION_UP) {
            binding.tvSend.performClick()
            return@setOnKeyListener true
        }
        return@setOnKeyListener false
    }

    // isSelected works as a flag that the dismissal came from send, which the dismiss listener
    // reads.
    binding.tvSend.setOnClickListener {
        binding.tvSend.isSelected = true
        dialog.dismiss()
    }

    dialog.setOnDismissListener {
        // For example, typing "hi" and then pressing back dismisses without the flag, so nothing
        // is delivered. Tapping send with an empty field dismisses without a callback.
        if (!binding.etInput.text.isNullOrEmpty() && binding.tvSend.isSelected) {
            // The non-null assertion holds because the check above has already ruled out null.
            block(binding.etInput.text!!)
        }
    }

    // The posted request runs after the synchronous dialog.show() below, so the keyboard is
    // requested once the dialog is on screen.
    binding.etInput.postDelayed({
        binding.etInput.showSoftInput()
    }, 100)

    // An empty ColorDrawable is transparent, so only the root's rounded white shape is visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable())
    dialog.show()
}
