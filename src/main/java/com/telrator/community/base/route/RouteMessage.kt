package com.telrator.community.base.route

import androidx.fragment.app.Fragment

/**
 * 获取MessageFragment对象
 */
@Suppress("FunctionName")
fun messageFragment() =
  Class.forName("com.telrator.community.message.view.MessageFragment").newInstance() as Fragment
