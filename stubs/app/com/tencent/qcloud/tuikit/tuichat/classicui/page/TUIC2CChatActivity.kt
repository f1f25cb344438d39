// Part of the TUIKit stand-in (see tuicore/TUILogin): the one-to-one chat screen. The IM server
// can't be had, so it opens for the chatId it is given and shows that peer with no messages.
package com.tencent.qcloud.tuikit.tuichat.classicui.page

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class TUIC2CChatActivity : Activity() {

    val chatId: String? get() = intent.getStringExtra("chatId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare text view with no input box, so nothing can be sent from this screen.
        setContentView(TextView(this).apply {
            text = "与 $chatId 的会话\n暂无消息"
            gravity = Gravity.CENTER
        })
    }
}
