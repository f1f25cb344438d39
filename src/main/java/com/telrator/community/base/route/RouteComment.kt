package com.telrator.community.base.route

import androidx.fragment.app.Fragment

/**
 * 获取CommentListFragment对象
 */
fun commentListFragment() =
  Class.forName("com.telrator.community.comment.view.CommentListFragment")
    .newInstance() as Fragment
