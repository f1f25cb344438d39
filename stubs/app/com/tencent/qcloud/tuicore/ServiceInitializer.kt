// Part of the TUIKit stand-in (see TUILogin): the context the kit was started with.
package com.tencent.qcloud.tuicore

import android.content.Context

object ServiceInitializer {

    /**
     * TUILogin.login sets it to the application context.
     */
    internal var appContext: Context? = null

    /** The application's context: the one the kit signed in with, else the running application. */
    @JvmStatic
    fun getAppContext(): Context = appContext ?: io.bridge.app
}
