/*
 * Sets a refresh listener that hides the spinner at once, then runs block.
 */
package com.telrator.community.base.util

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

fun SwipeRefreshLayout.setOnRefreshListenerAndClose(block: () -> Unit) {
    setOnRefreshListener {
        isRefreshing = false
        block()
    }
}
