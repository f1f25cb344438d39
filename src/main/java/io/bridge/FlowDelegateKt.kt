/*
 * Factories that create FlowDelegate instances from a ViewModel, passing its viewModelScope as the
 * scope so the delegate's work is tied to that ViewModel.
 */
package io.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> ViewModel.buildStateFlowDelegate(
    initValue: T,
    context: CoroutineContext = EmptyCoroutineContext,
    collect: suspend () -> T,
): FlowDelegate<T> {
    // Only this variant takes an initial value; both variants pass the same context, which is
    // empty by default.
    return StateFlowDelegate(
        scope = viewModelScope,
        context = context,
        initValue = initValue,
        collect = collect
    )
}

fun <T> ViewModel.buildSharedFlowDelegate(
    context: CoroutineContext = EmptyCoroutineContext,
    collect: suspend () -> T,
): FlowDelegate<T> {
    return SharedFlowDelegate(
        scope = viewModelScope,
        context = context,
        collect = collect
    )
}
