package io.bridge

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 倒计时：从 from 递减到 to，除第一个数外每个数之前等待 delay 毫秒，
 * 大于 to 的数会传给 onTick
 */
suspend fun countDown(
    from: Int, to: Int,
    delay: Long = 1000,
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {},
    onTick: (Int) -> Unit = {}) {
    (from downTo to).toList().asFlow()
        .onEach { if (it < from) delay(delay) }
        .onStart { onStart() }
        .onCompletion { onFinish() }
        .collect { if (it > to) onTick(it) }
}
