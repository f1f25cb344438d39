package io.bridge

import com.google.android.material.bottomsheet.BottomSheetDialog

// The getter and plain-function forms in which the app calls some of io.bridge's properties and
// extensions; each hands on to the declaration.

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
