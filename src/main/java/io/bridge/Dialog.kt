/*
 * Extension helpers for showing dialogs whose content is a ViewBinding root, and for resizing or
 * restyling them. Each show function builds the dialog, sets the binding's root as content, runs
 * buildAction, clears the background and then calls show(). updateHeight relies on the bottomSheet
 * lookup.
 */
package io.bridge

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

fun Dialog.updateAttributes(block: WindowManager.LayoutParams.() -> Unit) {
    // With no window, block still runs on a fresh LayoutParams, but nothing is applied because the
    // assignment below is null-safe too.
    val attributes = window?.attributes ?: WindowManager.LayoutParams()
    attributes.block()
    window?.attributes = attributes
}

val BottomSheetDialog.bottomSheet: FrameLayout
    get() {
        // The !! throws if the library's sheet container cannot be found.
        return findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
    }

fun BottomSheetDialog.updateHeight(height: Int) {
    val bottomSheet = bottomSheet
    val params = bottomSheet.layoutParams
    params.height = height
    // Reassigning the mutated params makes the view request a layout with the new height.
    bottomSheet.layoutParams = params
    // 初始显示高度和 layoutParams 的高度一样
    behavior.peekHeight = height
    // 默认显示完整部分
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}

inline fun <reified T : ViewBinding> Context.showAppCompatDialog(
    @StyleRes
    themeResId: Int = 0,
    viewBinding: T = inflate(layoutInflater),
    buildAction: AppCompatDialog.(T) -> Unit
) {
    // Content is set before buildAction, so the callback sees attached views, and the background
    // is cleared afterwards, overriding any background it set.
    AppCompatDialog(this, themeResId).apply {
        setContentView(viewBinding.root)
        buildAction(viewBinding)
        window?.setBackgroundDrawable(ColorDrawable())
    }.show()
}

inline fun <reified T : ViewBinding> Context.showBottomSheetDialog(
    @StyleRes
    themeResId: Int = 0,
    viewBinding: T = inflate<T>(layoutInflater),
    buildAction: BottomSheetDialog.(T) -> Unit
) {
    BottomSheetDialog(this, themeResId).apply {
        setContentView(viewBinding.root)
        buildAction(viewBinding)
        // The sheet background is cleared only once the dialog shows; this listener replaces any
        // show listener set inside buildAction.
        setOnShowListener {
            bottomSheet.background = ColorDrawable()
        }
    }.show()
}

inline fun <reified T : ViewBinding> Fragment.showAppCompatDialog(
    themeResId: Int = 0,
    viewBinding: T = inflate(layoutInflater),
    buildAction: AppCompatDialog.(T) -> Unit
) {
    AppCompatDialog(requireContext(), themeResId).apply {
        setContentView(viewBinding.root)
        buildAction(viewBinding)
        window?.setBackgroundDrawable(ColorDrawable())
    }.show()
}

inline fun <reified T : ViewBinding> Fragment.showBottomSheetDialog(
    themeResId: Int = 0,
    viewBinding: T = inflate(layoutInflater),
    buildAction: AppCompatDialog.(T) -> Unit
) {
    BottomSheetDialog(requireContext(), themeResId).apply {
        setContentView(viewBinding.root)
        buildAction(viewBinding)
        setOnShowListener {
            bottomSheet.background = ColorDrawable()
        }
    }.show()
}
