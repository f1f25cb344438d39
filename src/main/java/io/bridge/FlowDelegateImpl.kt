/*
 * Runs a suspend producer in a given scope and hands its outcome to optional callbacks and an
 * abstract success handler. Each emit launches one coroutine that calls start, then either failure
 * or success, then complete. Only the producer runs in the given context; the callbacks and
 * onCollect run on the scope's own context. Collection is left to the subclass's flow.
 */
package io.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

public abstract class FlowDelegateImpl<T>(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    internal var collect: suspend () -> T
) : FlowDelegate<T> {

    override fun onStart(block: () -> Unit) = apply {
        onStart = block
    }

    override fun onComplete(block: () -> Unit) = apply {
        onComplete = block
    }

    override fun catch(block: (Throwable) -> Unit) = apply {
        onCatch = block
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }

    override fun emit() {
        scope.launch {
            onStart?.invoke()
            kotlin.runCatching {
                withContext(context) {
                    collect()
                }
            }.onFailure {
                onCatch?.invoke(it)
            }.onSuccess {
               onCollect(it)
            }
            // Complete runs after either branch, because runCatching stops a producer exception
            // from leaving the launch.
            onComplete?.invoke()
        }
    }

    public abstract suspend fun onCollect(result: T): Unit

    public abstract val flow: Flow<T>

    private var onStart: (() -> Unit)? = null
    private var onComplete: (() -> Unit)? = null
    private var onCatch: ((Throwable) -> Unit)? = null
}
