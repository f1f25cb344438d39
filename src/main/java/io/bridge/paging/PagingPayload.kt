/*
 * Collects string keys naming what changed in a bound item. contains runs its block only if that
 * key was added, and merging appends duplicates.
 */
package io.bridge.paging

class PagingPayload {

    private val mPayloads = mutableListOf<String>()

    internal fun add(element: String) {
        mPayloads.add(element)
    }

    fun contains(element: String, block: () -> Unit) {
        if (mPayloads.contains(element)) {
            block()
        }
    }

    internal fun appendPagingPayload(pagingPayload: PagingPayload) {
        mPayloads.addAll(pagingPayload.mPayloads)
    }

    internal fun isEmpty() = mPayloads.isEmpty()

}
