/*
 * Forwards each onCollect result into a shared flow.
 */
package io.bridge

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowDelegate<T>(
    scope: CoroutineScope,
    context: CoroutineContext,
    collect: suspend () -> T
) : FlowDelegateImpl<T>(scope, context, collect) {

    /**
     * With no replay or buffer, emit waits for every subscriber, and a value emitted with no
     * subscriber is lost.
     */
    override val flow: MutableSharedFlow<T> = MutableSharedFlow()

    override suspend fun onCollect(result: T) {
        flow.emit(result)
    }

}
