package io.bridge

import android.view.View
import android.view.ViewGroup

// The forms in which the app calls the inset helpers of WindowInsets.kt, with the view as an
// argument inside registerOnSystemUiChangeCallback.

fun OnSystemUiChangeCallback.appendSystemUiTopPadding(view: View) = view.appendSystemUiTopPadding()

fun OnSystemUiChangeCallback.appendSystemUiBottomPadding(view: View) = view.appendSystemUiBottomPadding()

fun OnSystemUiChangeCallback.appendSystemUiTopHeight(view: View) = view.appendSystemUiTopHeight()

fun OnSystemUiChangeCallback.appendSystemUiTopMargin(view: View) = view.appendSystemUiTopMargin<ViewGroup.MarginLayoutParams>()
