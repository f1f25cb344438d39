/*
 * Builds an explicit intent opening the main activity, named by class string inside
 * appPackageName.
 */
package com.telrator.community.base.route

import android.content.ComponentName
import android.content.Intent

import io.bridge.appPackageName

/**
 * 跳转到MainActivity
 */
fun intentMainActivity() = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.main.view.MainActivity")
}
