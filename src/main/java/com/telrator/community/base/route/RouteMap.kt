/*
 * Builds an explicit intent opening the location search activity by class name in appPackageName.
 */
package com.telrator.community.base.route

import android.content.ComponentName
import android.content.Intent

import io.bridge.appPackageName

/**
 * 跳转到SearchLocationActivity
 */
fun intentSearchLocationActivity() = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.map.view.SearchLocationActivity")
}
