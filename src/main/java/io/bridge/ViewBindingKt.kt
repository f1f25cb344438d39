/*
 * Creates ViewBinding objects by reflectively calling a binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean) or bind(View) method. Boolean::class.java is the
 * primitive boolean class, which lets getMethod match that signature. The reified overloads pass
 * their type argument's class to the Class-based versions.
 */
package io.bridge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException

/**
 * 通过反射调用ViewBinding类的静态inflate方法
 */
fun <T : ViewBinding> Class<T>.inflate(
    layoutInflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T = this
    .getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
    .invoke(
        null,
        layoutInflater,
        parent,
        attachToParent
    ) as T

/**
 * 通过反射调用ViewBinding类的静态bind方法
 */
@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <T : ViewBinding> Class<T>.bind(view: View): T = this
    .getMethod("bind", View::class.java)
    .invoke(null, view) as T

/**
 * T cannot be inferred from the arguments, so callers must give it explicitly or through an
 * expected type.
 */
inline fun <reified T : ViewBinding> inflate(
    layoutInflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T = T::class.java.inflate(layoutInflater, parent, attachToParent)

/**
 * Inflates with no parent and without attaching, using the defaults of the Class-based inflate.
 */
inline fun <reified T : ViewBinding> LayoutInflater.inflate(): T = T::class.java.inflate(this)
