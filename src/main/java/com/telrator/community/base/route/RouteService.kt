/*
 * Routes to service screens by class name, with explicit intents for the industry, create-or-edit,
 * detail and list activities plus a list fragment created by reflection. Ids travel as string
 * extras, and the create-or-edit intent always carries industryId.
 */
package com.telrator.community.base.route

import android.content.ComponentName
import android.content.Intent

import androidx.fragment.app.Fragment

import io.bridge.appPackageName

/**
 * 跳转到服务分类页
 */
fun intentServiceIndustryActivity() = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.service.view.ServiceIndustryActivity")
}

/**
 * 跳转到发布/编辑服务页面
 * publishId不为null时才会传入
 */
@Suppress("FunctionName")
fun intentCreateOrEditServiceActivity(publishId: String?, industryId: String) = Intent().apply{
  component = ComponentName(appPackageName, "com.telrator.community.service.view.CreateOrEditServiceActivity")
  // A null publishId adds no extra, so the activity finds no publishId key rather than a null
  // value.
  if (publishId != null) {
    putExtra("publishId", publishId)
  }
  putExtra("industryId", industryId)
}

/**
 * 跳转到某一项服务的详情页
 */
@Suppress("FunctionName")
fun intentServiceDetailActivity(id: String) = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.service.view.ServiceDetailActivity")
  // The detail screen receives the service id under the key id.
  putExtra("id", id)
}

/**
 * 跳转到服务列表页
 */
fun intentServiceListActivity() = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.service.view.ServiceListActivity")
}

/**
 * 获取SimpleServiceListFragment
 */
@Suppress("FunctionName")
fun simpleServiceListFragment() =
  Class.forName("com.telrator.community.service.view.SimpleServiceListFragment")
    .newInstance() as Fragment
