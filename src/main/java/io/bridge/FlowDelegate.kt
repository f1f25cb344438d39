/*
 * Declares a chainable flow wrapper: catch, onStart and onComplete return the delegate for fluent
 * setup.
 */
package io.bridge

import kotlinx.coroutines.flow.FlowCollector

interface FlowDelegate<T> {

    fun catch(block: (Throwable) -> Unit): FlowDelegate<T>

    fun onStart(block: () -> Unit): FlowDelegate<T>

    fun emit()

    suspend fun collect(collector: FlowCollector<T>)

    fun onComplete(block: () -> Unit): FlowDelegate<T>
}
