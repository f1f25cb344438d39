/*
 * Base adapter that builds each row's ViewBinding by reflection from the subclass's second type
 * argument and wraps it in a PagingViewHolder. Child-click lookup is narrowed from the holder to
 * its binding, so subclasses only deal with VB.
 */
package io.bridge.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 分页适配器
 * ViewBinding 由子类声明的泛型参数 VB 提供，在onCreateViewHolder中通过反射调用其 inflate 实例化布局
 */
abstract class PagingAdapter<T : PagingDiff, VB : ViewBinding> :
    BasePagingAdapter<T, PagingViewHolder<VB>>() {
    @Suppress("UNCHECKED_CAST")
    open fun onCreateViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): VB {

        // This works only when the concrete adapter directly extends PagingAdapter with concrete
        // type arguments; otherwise one of the casts fails at runtime.
        val type = javaClass.genericSuperclass as ParameterizedType
        val actualTypeArgument = type.actualTypeArguments[1]
        val inflateMethod: Method =
            (actualTypeArgument as Class<*>).getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )

        // inflate is static, so the receiver is null; attachToParent is false because RecyclerView
        // attaches the view itself.
        return inflateMethod.invoke(null, layoutInflater, container, false) as VB
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingViewHolder<VB> {
        return PagingViewHolder(onCreateViewBinding(layoutInflater, parent))
    }

    final override fun getItemChildClickView(holder: PagingViewHolder<VB>): List<Pair<View, String>> {
        return getItemChildClickView(holder.viewBinding)
    }

    /**
     * 适配器子类把 可以触发点击事件的子View使用 clickTag标记后 返回给adapter
     * adapter内部会统一添加点击事件
     * @param viewBinding VB
     * @return List<Pair<View, String>>
     */
    open fun getItemChildClickView(viewBinding: VB): List<Pair<View, String>> {
        return emptyList()
    }
}
