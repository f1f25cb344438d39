/*
 * Collects listeners in two lists and fans each top or bottom value out to all of them, in
 * registration order. The internal methods are the dispatch side.
 */
package io.bridge

/**
 * 用户自定义 SystemUI 变化后事件
 */
class OnSystemUiChangeCallbackImpl : OnSystemUiChangeCallback {

    /**
     * Duplicates are kept, so a block registered twice runs twice per change. Nothing removes
     * entries.
     */
    private val mTopBlocks = mutableListOf<(top: Int) -> Unit>()
    private val mBottomBlocks = mutableListOf<(bottom: Int) -> Unit>()

    internal fun doOnSystemTopUiChange(top: Int) = mTopBlocks.forEach { it(top) }

    internal fun doOnSystemBottomUiChange(bottom: Int) = mBottomBlocks.forEach { it(bottom) }

    override fun onSystemTopUiChange(block: (top: Int) -> Unit) {
        mTopBlocks.add(block)
    }

    override fun onSystemBottomUiChange(block: (bottom: Int) -> Unit) {
        mBottomBlocks.add(block)
    }
}
