/*
 * A contract where emit pushes parameters in and collect receives the results wrapped in
 * FlowResult.
 */
package io.bridge

import kotlinx.coroutines.flow.FlowCollector

public interface FlowProvider<P, R> {
    public suspend fun collect(collector: FlowCollector<FlowResult<R>>)
    public fun emit(params: P)
}
