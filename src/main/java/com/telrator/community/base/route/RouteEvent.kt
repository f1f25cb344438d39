/*
 * Routes to event screens by class name, using explicit intents for the activities and reflection
 * for the fragment.
 */
package com.telrator.community.base.route

import android.content.ComponentName
import android.content.Intent

import androidx.fragment.app.Fragment

import io.bridge.appPackageName

/**
 * 跳转到CreateOrEditEventActivity
 */
fun intentCreateOrEditEventActivity(
  id: String? = null
) = Intent().apply {
  component = ComponentName(
    appPackageName,
    "com.telrator.community.event.view.CreateOrEditEventActivity"
  )
  // A null id adds no extra, so the started activity finds no id key at all rather than a null
  // value.
  if (id != null) {
    putExtra("id", id)
  }
}

/**
 * 跳转到EventListActivity
 */
fun intentEventListActivity() = Intent().apply {
  component = ComponentName(
    appPackageName,
    "com.telrator.community.event.view.EventListActivity"
  )
}

/**
 * 获取SimpleEventListFragment对象
 */
@Suppress("FunctionName")
fun simpleEventListFragment() =
  Class.forName("com.telrator.community.event.view.SimpleEventListFragment")
    .newInstance() as Fragment
