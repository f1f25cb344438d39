/*
 * Keeps the inflated view binding and gives its root view to RecyclerView.
 */
package io.bridge.paging

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class PagingViewHolder<VB : ViewBinding>(
    val viewBinding: VB
) :
    RecyclerView.ViewHolder(viewBinding.root)
