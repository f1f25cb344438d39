/*
 * Turns a saved-state key into a flow: both functions read getStateFlow with initValue, then
 * either map each value or switch to that value's inner flow.
 */
package io.bridge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

context(ViewModel)
fun <T, R> SavedStateHandle.map(
    key: String,
    initValue: T,
    transform: suspend (T) -> R
): Flow<R> {
    return getStateFlow(key, initValue)
        .map(transform)
}

context(ViewModel)
fun <T, R> SavedStateHandle.flatMap(
    key: String,
    initValue: T,
    transform: suspend (T) -> Flow<R>
): Flow<R> {
    // flatMapLatest cancels the previous inner flow on each new key value.
    return getStateFlow(key, initValue)
        .flatMapLatest { transform(it) }
}
