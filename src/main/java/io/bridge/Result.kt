/*
 * Turns a Result into a flow that emits the success value then completes, or fails with its
 * exception.
 */
package io.bridge

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

fun <T> Result<T>.asFlow(): Flow<T> = callbackFlow {
    if (isSuccess) {
        trySend(getOrThrow())
        close()
    }
    exceptionOrNull()?.let { close(it) }
    awaitClose()
}
