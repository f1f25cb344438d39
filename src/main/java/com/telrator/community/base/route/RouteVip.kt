/*
 * Builds an explicit intent for the OpenVip activity, passing an optional code.
 */
package com.telrator.community.base.route

import android.content.ComponentName
import android.content.Intent

import io.bridge.appPackageName

/**
 * 跳转到OpenVipActivity
 */
@Suppress("FunctionName")
fun intentOpenVipActivity(code: String? = null) = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.vip.view.OpenVipActivity")
  // The code extra is put even when it is null.
  putExtra("code", code)
}
