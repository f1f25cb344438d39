/*
 * Publishes this Application to io.bridge, keeps activityStack current through lifecycle callbacks
 * (a destroyed activity is dropped along with any already-collected references), then initializes
 * SP and the design density.
 */
package com.telrator.community.app.view

import com.telrator.community.base.util.SP
import io.bridge.activityStack
import io.bridge.designDensity
import io.bridge.doOnActivityLifecycle
import java.lang.ref.WeakReference

class Application : android.app.Application() {
    override fun onCreate() {
        super.onCreate()
        io.bridge.app = this
        // Newest first, as prevActivity reads it.
        doOnActivityLifecycle(
            onActivityCreated = { activity, _ -> activityStack.add(0, WeakReference(activity)) },
            onActivityDestroyed = { activity -> activityStack.removeAll { it.get() == null || it.get() === activity } })
        SP.init(this)
        designDensity(350)
    }
}
