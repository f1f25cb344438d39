/*
 * Routes to shop screens by class name: an explicit intent for the industry activity, a shop
 * fragment created by reflection, and an extension that attaches a state fragment to a host
 * activity.
 */
package com.telrator.community.base.route

import android.content.ComponentName
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import io.bridge.appPackageName

/**
 * 添加ShopStateFragment
 */
fun FragmentActivity.addShopStateFragment() {
  val fragmentTransaction = supportFragmentManager.beginTransaction()
  val fragment = Class.forName("com.telrator.community.shop.view.ShopStateFragment")
    .newInstance() as Fragment
  // The fragment is added with the tag shopStateFragment and no container, so it gets no view
  // slot, and commit applies it asynchronously.
  fragmentTransaction
    .add(fragment, "shopStateFragment")
    .commit()
}

/**
 * 获取我的店铺的Fragment
 */
@Suppress("FunctionName")
fun mineShopFragment() =
  Class.forName("com.telrator.community.shop.view.ShopFragment")
    .newInstance() as Fragment

/**
 * 跳转到店铺类目页面
 */
fun intentShopIndustryActivity() = Intent().apply {
  component = ComponentName(appPackageName, "com.telrator.community.shop.view.ShopIndustryActivity")
}
