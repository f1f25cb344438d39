/*
 * Routes to evaluation screens by class name, with explicit intents for the list and detail
 * activities and a list fragment created by reflection.
 */
package com.telrator.community.base.route

import android.content.ComponentName
import android.content.Intent

import androidx.fragment.app.Fragment

import io.bridge.appPackageName

/**
 * 跳转到评价列表
 */
fun intentEvaluateListActivity() = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.evaluate.view.EvaluateListActivity")
}

/**
 * 跳转到评价详情页
 */
fun intentEvaluateDetailActivity(id: String) = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.evaluate.view.EvaluateDetailActivity")
  // The detail screen receives the record id as a string extra under the key id.
  putExtra("id", id)
}

/**
 * 获取SimpleEvaluateListFragment对象
 */
@Suppress("FunctionName")
fun simpleEvaluateListFragment() =
  Class.forName("com.telrator.community.evaluate.view.SimpleEvaluateListFragment")
    .newInstance() as Fragment
