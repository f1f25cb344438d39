// Part of the TUIKit stand-in (see tuicore/TUILogin): the conversation list. The IM server can't
// be had, so there are no conversations: it shows the empty list.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class TUIConversationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "暂无会话"
            gravity = Gravity.CENTER
            setPadding(0, 120, 0, 120)
        }
}
