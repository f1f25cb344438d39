/*
 * Serves as the base for RecyclerView adapters that submit whole lists and let ListAdapter diff
 * them. A subclass fixes the item and binding types and implements convert. onCreateViewHolder
 * inflates the binding class found by reflection on that subclass, and onBindViewHolder passes
 * each holder and its item to convert.
 */
package com.telrator.community.base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.bridge.inflate
import java.lang.reflect.ParameterizedType

/**
 * A list adapter whose rows are the binding named by the second type argument; items are equal
 * when they are ==.
 */
abstract class SimpleAdapter<T : Any, VB : ViewBinding> :
    ListAdapter<T, SimpleAdapter.ViewHolder<VB>>(object : DiffUtil.ItemCallback<T>() {
        /**
         * Identity and contents both use ==, so with structural equality an edited item counts as
         * a different item and is diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {

    class ViewHolder<VB : ViewBinding>(val viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root)

    private val onPagesUpdatedListeners = mutableListOf<() -> Unit>()

    abstract fun convert(holder: ViewHolder<VB>, item: T)

    /**
     * Runs after each list submitted has been applied.
     */
    fun addOnPagesUpdatedListener(listener: () -> Unit) {
        onPagesUpdatedListeners.add(listener)
    }

    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        // Listeners run in the order they were added.
        onPagesUpdatedListeners.forEach { it() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        // Reads the type arguments of the direct superclass, so this works only for a class that
        // extends SimpleAdapter with concrete types; otherwise the casts fail. Index 1 is VB, and
        // the lookup repeats for every new holder.
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VB>
        return ViewHolder(bindingClass.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        convert(holder, getItem(position))
    }
}
