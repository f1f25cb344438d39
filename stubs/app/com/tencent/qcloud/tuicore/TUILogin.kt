// Stand-in for Tencent IM TUIKit's sign-in (TUIKit isn't served and its IM server can't be had).
// It signs in any non-blank user id with a non-blank user signature, answering through the
// callback on the main looper. Whether the IM server can be reached is a setting, the JVM property
// tuikit.offline: "true" makes every sign-in fail as a network error would.
package com.tencent.qcloud.tuicore

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.qcloud.tuicore.interfaces.TUICallback

object TUILogin {

    @JvmStatic
    var loginUser: String? = null
        private set

    @JvmStatic
    fun login(context: Context, sdkAppId: Int, userId: String?, userSig: String?, callback: TUICallback?) {
        ServiceInitializer.appContext = context.applicationContext
        Handler(Looper.getMainLooper()).post {
            when {
                System.getProperty("tuikit.offline") == "true" -> callback?.onError(6014, "网络连接失败")
                // Any non-blank signature signs in, and sdkAppId is never read, where the IM
                // server would check the signature against the app and the user.
                userId.isNullOrBlank() || userSig.isNullOrBlank() -> callback?.onError(6017, "用户名或签名为空")
                else -> {
                    loginUser = userId
                    callback?.onSuccess()
                }
            }
        }
    }

    @JvmStatic
    fun logout(callback: TUICallback?) {
        loginUser = null
        Handler(Looper.getMainLooper()).post { callback?.onSuccess() }
    }
}
