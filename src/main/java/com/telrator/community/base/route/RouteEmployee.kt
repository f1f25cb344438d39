/*
 * Builds routes into the employee screens by class name rather than direct reference: intents
 * target activities inside appPackageName, and fragments are created by reflection, which throws
 * if the class is missing or lacks a public no-argument constructor.
 */
package com.telrator.community.base.route

import android.content.ComponentName
import android.content.Intent

import androidx.fragment.app.Fragment

import io.bridge.appPackageName

/**
 * 跳转到EmployeeManageActivity
 */
fun intentEmployeeManageActivity() = Intent().apply {
  component = ComponentName(appPackageName,
    "com.telrator.community.employee.view.EmployeeManagerActivity"
  )
}

/**
 * 获取SimpleEmployeeListFragment对象
 */
@Suppress("FunctionName")
fun simpleEmployeeListFragment() =
  Class.forName("com.telrator.community.employee.view.SimpleEmployeeListFragment")
    .newInstance() as Fragment

/**
 * 跳转到SelectedEmployeeActivity
 */
@Suppress("FunctionName")
fun intentSelectedEmployeeActivity()= Intent().apply {
  component = ComponentName(appPackageName,
    "com.telrator.community.employee.view.SelectedEmployeeActivity"
  )
}
