/*
 * Wraps the Tencent TUI kit for the IM feature. It logs a user in and out through TUILogin,
 * supplies the conversation list fragment, and builds the Intent that opens a one-to-one chat
 * screen. Login turns the SDK's TUICallback into plain Kotlin lambdas.
 */
package com.telrator.community.im.utils

import android.content.Context
import android.content.Intent

import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment

object ImHelper {

    // Tencent IM SDKAppID
    private const val SDK_APP_ID = 0

    /**
     * Each read builds a new fragment, so callers should keep the instance they add.
     */
    val conversationFragment: TUIConversationFragment
        get() = TUIConversationFragment()

    /**
     * The Intent uses the app context held by ServiceInitializer, so no caller Context is needed.
     */
    fun chatActivityIntent(userID: String): Intent {
        return Intent(ServiceInitializer.getAppContext(),
            TUIC2CChatActivity::class.java).apply {
            // 1 = one-to-one (C2C) chat
            putExtra("chatType", 1)
            putExtra("chatId", userID)
        }
    }

    /**
     * 登录IM
     */
    fun login(
        context: Context,
        userId: String,
        sig: String,
        onSuccess: () -> Unit,
        onError: (String?) -> Unit
    ) {
        // The application context is passed so no Activity is held. errorCode is dropped, and only
        // the message reaches onError.
        TUILogin.login(context.applicationContext, SDK_APP_ID, userId, sig, object : TUICallback() {
            override fun onError(errorCode: Int, errorMessage: String?) {
                onError(errorMessage)
            }

            override fun onSuccess() {
                onSuccess()
            }
        })
    }

    /**
     * 退出IM
     */
    fun logout() {
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {

            }

            override fun onError(errorCode: Int, errorMessage: String?) {

            }
        })
    }
}
