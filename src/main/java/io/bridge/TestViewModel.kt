/*
 * Exposes a Pager whose source returns one page holding 1, with no previous key and next key 0.
 */
package io.bridge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingSource

class TestViewModel(private val handle: SavedStateHandle) : ViewModel() {

    val a: Pager<Int, Int> = buildPager {
        PagingSource.LoadResult.Page(listOf(1), null, 0)
    }
}
