// Stand-in for the Sophix hot-fix SDK, whose patch server can't be had here. It loads no patch:
// each query reports code 1 to the listener the app set, which the app takes as "go on starting".
package com.taobao.sophix

import com.taobao.sophix.listener.PatchLoadStatusListener
import kotlin.system.exitProcess

class SophixManager private constructor() {

    private var listener: PatchLoadStatusListener? = null

    fun setPatchLoadStatusStub(listener: PatchLoadStatusListener): SophixManager {
        this.listener = listener
        return this
    }

    fun queryAndLoadNewPatch() {
        listener?.onLoad(0, 1, "no patch server here", 0)
    }

    fun killProcessSafely() {
        exitProcess(0)
    }

    companion object {
        private val instance = SophixManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
