package com.telrator.community.base.route

import androidx.fragment.app.Fragment

/**
 * 获取ManagerFragment对象
 */
@Suppress("FunctionName")
fun managerFragment() =
  Class.forName("com.telrator.community.manager.view.ManagerFragment").newInstance() as Fragment
