package com.telrator.community.base.route

import androidx.fragment.app.Fragment

/**
 * 获取OrderListFragment
 */
@Suppress("FunctionName")
fun orderFragment() =
  Class.forName("com.telrator.community.order.view.OrderListFragment").newInstance() as Fragment
