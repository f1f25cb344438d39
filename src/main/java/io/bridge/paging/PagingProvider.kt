package io.bridge.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class PagingProvider<T : PagingMulti, VB : ViewBinding>(internal val itemViewType: Int) {

    /**
     * Create the ViewHolder here.
     *
     * If you don't want Jetpack ViewBinding to automatically bind the parent view,
     * overriding this method is recommended.
     */
    open fun onCreateViewHolder(parent: ViewGroup): PagingViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val vb = onCreateViewBinding<VB>(inflater, parent)
        return PagingViewHolder(vb)
    }

    internal fun getItemChildClickView(holder: PagingViewHolder<out VB>): List<Pair<View, String>> {
        return getItemChildClickView(holder.viewBinding)
    }

    /**
     * To register ItemChildClick, we can return a set of key-value mappings of View to Key.
     */
    open fun getItemChildClickView(viewBinding: VB): List<Pair<View, String>> {
        return emptyList()
    }

    open fun <VB : ViewBinding> onCreateViewBinding(layoutInflater: LayoutInflater, container: ViewGroup): VB {
        // This reads the second type argument of the direct superclass, so it works only when a
        // subclass extends PagingProvider directly with a concrete binding class.
        val type: Class<VB> = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VB>
        val method: Method = type.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The static inflate is called with attachToParent false, because RecyclerView attaches
        // the item view itself.
        return method.invoke(null, layoutInflater, container, false) as VB
    }

    /**
     * You can also obtain the corresponding type of [VB]
     * and use generics to convert ViewHolder to the corresponding ViewHolder.
     */
    abstract fun convert(holder: PagingViewHolder<out VB>, item: T)

    /**
     * If needed, you can do partial refresh for data bound to ViewHolder.
     */
    open fun convert(holder: PagingViewHolder<out VB>, item: T, payloads: PagingPayload) {

    }

}
