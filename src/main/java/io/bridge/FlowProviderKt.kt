/*
 * Adds a parameterless emit for Unit-input providers. Also adds a ViewModel factory that ties a
 * SharedFlowProvider to viewModelScope, so its work is cancelled when the ViewModel is cleared.
 */
@file:JvmName("FlowProviderKt")

package io.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public fun FlowProvider<Unit, *>.emit() {
    emit(Unit)
}

@Deprecated("")
public fun <P, R> ViewModel.buildSharedFlowProvider(
    context: CoroutineContext = EmptyCoroutineContext,
    collect: suspend (P) -> R
): FlowProvider<P, R> {
    return SharedFlowProvider(viewModelScope, context, collect)
}
