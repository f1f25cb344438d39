// Stand-in for the Sophix hot-fix SDK, whose patch server can't be had here. It loads no patch:
// each query reports queryCode to the listener the app set: 1 ("go on starting") unless a test
// sets another, such as a failed query.
package com.taobao.sophix

import com.taobao.sophix.listener.PatchLoadStatusListener
import kotlin.system.exitProcess

class SophixManager private constructor() {

    private var listener: PatchLoadStatusListener? = null

    var queryCode = 1

    fun setPatchLoadStatusStub(listener: PatchLoadStatusListener): SophixManager {
        this.listener = listener
        return this
    }

    fun queryAndLoadNewPatch() {
        // Answers at once, on the caller's thread, with mode and patch version 0; with no listener
        // set, nothing answers.
        listener?.onLoad(0, queryCode, "no patch server here", 0)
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
