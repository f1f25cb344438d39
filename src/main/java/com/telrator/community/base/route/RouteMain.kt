package com.telrator.community.base.route

import android.content.ComponentName
import android.content.Intent

import io.bridge.getAppPackageName

/**
 * 跳转到MainActivity
 */
fun intentMainActivity() = Intent().apply {
  // Explicit component; a mismatched class name fails only when started.
  component = ComponentName(getAppPackageName(), "com.telrator.community.main.view.MainActivity")
}
