/*
 * Extension helpers for Fragment arguments, lookup by type, transaction building and
 * fragment-result messaging. The transaction helpers need a FragmentTransaction in context and
 * only queue operations, which take effect when the caller commits. Each result helper pairs a
 * sender with a listener on the same FragmentManager, from opposite sides of a parent-child link.
 */
@file:JvmName("FragmentKt")

package io.bridge

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

public fun <T : Fragment> T.withArguments(block: Bundle.() -> Unit):T {
    val bundle = Bundle()
    block(bundle)
    arguments = bundle
    return this
}

public fun Fragment.updateArguments(block: Bundle.() -> Unit) {
    // If arguments already exist, the block changes that Bundle in place. A new Bundle is built
    // and assigned only when they are null.
    arguments?.block() ?: Bundle().apply(block).apply {
        arguments = this
    }
}

public inline fun <reified T : Fragment> FragmentManager.find(predicate: T.() -> Boolean): T? =
    fragments.filterIsInstance<T>().find { predicate.invoke(it) }

public inline fun <reified T : Fragment> FragmentManager.filter(predicate: T.() -> Boolean) =
    fragments.filterIsInstance<T>().filter { predicate.invoke(it) }

context(FragmentTransaction)
public fun Fragment.addTo(
    containerViewId: Int,
    lifecycleState: Lifecycle.State = Lifecycle.State.RESUMED,
    isHide: Boolean = lifecycleState < Lifecycle.State.RESUMED
) {
    add(containerViewId, this)
    setMaxLifecycle(this, lifecycleState)
    if (isHide) {
        hide(this)
    }
}

context(FragmentTransaction)
public fun Fragment.replaceTo(containerViewId: Int) {
    replace(containerViewId, this)
}

context(FragmentTransaction)
public fun Fragment.showOnly() {
    // If this fragment is already visible, nothing is done, so visible siblings are not hidden in
    // that case.
    if (isVisible) return
    parentFragmentManager.fragments.forEach { fragment ->
        if (this == fragment) {
            show(fragment)
            // A fragment added through addTo with a lower max state is raised to RESUMED when it
            // is shown.
            if (fragment.lifecycle.currentState < Lifecycle.State.RESUMED) {
                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            }
        } else {
            if (fragment.isVisible) {
                hide(fragment)
            }
        }
    }
}

public fun FragmentActivity.setFragmentResultToChild(action: String, bundle: Bundle = bundleOf()) {
    supportFragmentManager.setFragmentResult(action, bundle)
}

public fun FragmentActivity.setFragmentResultListenerFromChild(
    action: String,
    block: (Bundle) -> Unit
) {
    // The activity is the lifecycle owner, so results are delivered only while it is at least
    // STARTED. The listener is removed when the activity is destroyed.
    supportFragmentManager.setFragmentResultListener(action, this) { requestKey, result ->
        if (requestKey == action) {
            block.invoke(result)
        }
    }
}

public fun Fragment.setFragmentResultToParent(action: String, bundle: Bundle = bundleOf()) {
    parentFragmentManager.setFragmentResult(action, bundle)
}

public fun Fragment.setFragmentResultListenerFromParent(action: String, block: (Bundle) -> Unit) {
    parentFragmentManager.setFragmentResultListener(action, this) { requestKey, result ->
        if (requestKey == action) {
            block.invoke(result)
        }
    }
}

public fun Fragment.setFragmentResultToChild(action: String, bundle: Bundle = bundleOf()) {
    childFragmentManager.setFragmentResult(action, bundle)
}

public fun Fragment.setFragmentResultListenerFromChild(action: String, block: (Bundle) -> Unit) {
    childFragmentManager.setFragmentResultListener(action, this) { requestKey, result ->
        if (requestKey == action) {
            block.invoke(result)
        }
    }
}
