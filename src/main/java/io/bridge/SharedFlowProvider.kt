/*
 * Each emit call runs collect in a new coroutine of scope under context and broadcasts FlowResult
 * events: Start, then Failure or Successful, then Complete carrying Start's timestamp. Overlapping
 * calls can interleave their events.
 */
package io.bridge

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SharedFlowProvider<P, R>(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    var collect: suspend (P) -> R
) : FlowProvider<P, R> {

    /**
     * No replay or buffer, so a collector sees only events emitted after it subscribes.
     */
    private val _flow: MutableSharedFlow<FlowResult<R>> = MutableSharedFlow()

    private val flow: SharedFlow<FlowResult<R>>
    get() = _flow.asSharedFlow()

    override fun emit(params: P) {
        scope.launch {
            // Start and Complete share this timestamp, so a subscriber can pair the events of one
            // run.
            val timestamp = System.currentTimeMillis()

            // runCatching also captures an exception thrown while emitting Start and reports it as
            // Failure.
            val result = runCatching {
                _flow.emit(FlowResult.Start(timestamp))
                withContext(context) {
                    collect.invoke(params)
                }
            }

            val exception = result.exceptionOrNull()
            if (exception != null) {
                _flow.emit(FlowResult.Failure(exception))
                _flow.emit(FlowResult.Complete(timestamp))
                return@launch
            }

            _flow.emit(FlowResult.Successful(result.getOrThrow()))
            _flow.emit(FlowResult.Complete(timestamp))
        }
    }

    override suspend fun collect(collector: FlowCollector<FlowResult<R>>) {
        flow.collect(collector)
    }

}
