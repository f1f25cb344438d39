/*
 * Registration side of top and bottom system UI change listeners.
 */
package io.bridge

/**
 * 用户自定义 SystemUI 变化后事件
 */
interface OnSystemUiChangeCallback {

    fun onSystemTopUiChange(block: (top: Int) -> Unit)

    fun onSystemBottomUiChange(block: (bottom: Int) -> Unit)
}
