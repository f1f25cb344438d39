// Part of the Sophix hot-fix stand-in (see SophixManager): the listener the app hands it.
package com.taobao.sophix.listener

fun interface PatchLoadStatusListener {
    fun onLoad(mode: Int, code: Int, info: String?, handlePatchVersion: Int)
}
