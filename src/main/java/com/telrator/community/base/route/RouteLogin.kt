/*
 * Builds explicit intents that open the login and BindWx activities by class name within
 * appPackageName.
 */
package com.telrator.community.base.route

import android.content.ComponentName
import android.content.Intent

import io.bridge.appPackageName

/**
 * 跳转到LoginActivity
 */
fun intentLoginActivity() = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.login.view.LoginActivity")
}

/**
 * 跳转到BindWxActivity
 */
fun intentBindWxActivity() = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.login.view.BindWxActivity")
}
