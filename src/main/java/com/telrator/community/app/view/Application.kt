package com.telrator.community.app.view

import com.telrator.community.base.util.SP
import io.bridge.designDensity

class Application : android.app.Application() {
    override fun onCreate() {
        super.onCreate()
        // SP is initialised first so any later SP.get() call finds it ready.
        SP.init(this)
        designDensity(350)
    }
}
