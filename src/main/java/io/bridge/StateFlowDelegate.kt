/*
 * Holds results in a MutableStateFlow that starts at initValue; onCollect replaces the value with
 * each result.
 */
package io.bridge

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class StateFlowDelegate<T>(
    scope: CoroutineScope,
    context: CoroutineContext,
    initValue: T,
    collect: suspend () -> T,
) : FlowDelegateImpl<T>(scope, context, collect) {

    override val flow = MutableStateFlow(initValue)

    override suspend fun onCollect(result: T) {
        // Setting a value equal to the current one does not notify collectors.
        flow.value = result
    }
}
