package io.bridge

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog

// The forms in which the app calls some of io.bridge's properties and extensions: a Java getter,
// or a plain function with the receiver as its first argument. Each hands on to the declaration.

fun getPx(value: Int): Int = value.px

fun getPx(value: Float): Float = value.px

val Int.getPx: Int
    get() = px

@JvmName("getPxOf")
fun Int.getPx(): Int = px

fun getAppPackageName(): String = appPackageName

fun getBottomSheet(dialog: BottomSheetDialog) = dialog.bottomSheet

@JvmName("bottomSheetOf")
fun BottomSheetDialog.getBottomSheet() = bottomSheet

fun toBitmapDrawable(id: Int) = id.toBitmapDrawable()

fun finishOthers(activity: Activity) = activity.finishOthers()

fun setStateButtonDrawable(view: CheckBox, vararg state: Pair<Int, Drawable>) = view.setStateButtonDrawable(*state)

fun setStateTextColor(view: TextView, vararg state: Pair<Int, Int>) = view.setStateTextColor(*state)

fun setBackground(view: View, vararg state: Pair<Int, Drawable>) = view.setBackground(*state)

fun TextView.setRightDrawable(drawable: Drawable?) {
    rightDrawable = drawable
}

fun emit(provider: FlowProvider<Unit, *>) = provider.emit()

fun FragmentTransaction.addTo(
    fragment: Fragment,
    containerViewId: Int,
    lifecycleState: Lifecycle.State = Lifecycle.State.RESUMED,
    isHide: Boolean = lifecycleState < Lifecycle.State.RESUMED
) = fragment.addTo(containerViewId, lifecycleState, isHide)

fun FragmentTransaction.replaceTo(fragment: Fragment, containerViewId: Int) = fragment.replaceTo(containerViewId)

fun FragmentTransaction.showOnly(fragment: Fragment) = fragment.showOnly()
