/*
 * Wraps each stage of a run: Start and Complete carry a Long id, while Failure and Successful
 * carry the outcome.
 */
package io.bridge

public sealed interface FlowResult<R> {
    public class Start<R>(public val uuid: Long) : FlowResult<R>

    public class Complete<R>(public val uuid: Long) : FlowResult<R>
    public data class Failure<R>(public val throwable: Throwable) : FlowResult<R>

    public data class Successful<R>(public val result: R) : FlowResult<R>
}
