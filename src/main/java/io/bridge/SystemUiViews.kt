package io.bridge

import android.view.View

// The forms in which the app calls the inset helpers of WindowInsets.kt, with the view as an
// argument inside registerOnSystemUiChangeCallback.

fun OnSystemUiChangeCallback.appendSystemUiTopPadding(view: View) = view.appendSystemUiTopPadding()

fun OnSystemUiChangeCallback.appendSystemUiBottomPadding(view: View) = view.appendSystemUiBottomPadding()
