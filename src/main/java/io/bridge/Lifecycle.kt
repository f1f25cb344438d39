/*
 * Adapts Android lifecycle callbacks to optional lambdas. doOnActivityLifecycle registers one
 * ActivityLifecycleCallbacks on the Application, and each override forwards to its matching
 * lambda. doOnResume and doOnDestroy add a DefaultLifecycleObserver to the owner's lifecycle. The
 * block receives a function that removes that same observer, so the block keeps firing on every
 * matching event until it calls that function.
 */
package io.bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 运行 Activity 相应阶段执行
 */
fun Application.doOnActivityLifecycle(
    onActivityCreated: ((activity: Activity, savedInstanceState: Bundle?) -> Unit)? = null,
    onActivityStarted: ((activity: Activity) -> Unit)? = null,
    onActivityResumed: ((activity: Activity) -> Unit)? = null,
    onActivityPaused: ((activity: Activity) -> Unit)? = null,
    onActivityStopped: ((activity: Activity) -> Unit)? = null,
    onActivitySaveInstanceState: ((activity: Activity, outState: Bundle) -> Unit)? = null,
    onActivityDestroyed: ((activity: Activity) -> Unit)? = null
) = registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

    // Each override uses a safe call, so a lambda left as null simply makes its callback do
    // nothing.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onActivityCreated?.invoke(activity, savedInstanceState)

    }

    override fun onActivityStarted(activity: Activity) {
        onActivityStarted?.invoke(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onActivityResumed?.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        onActivityPaused?.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        onActivityStopped?.invoke(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        onActivitySaveInstanceState?.invoke(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        onActivityDestroyed?.invoke(activity)
    }
})

/**
 * 在 resume 时执行，block 收到的函数用于移除观察者
 */
fun LifecycleOwner.doOnResume(block: (onceDone: () -> Unit) -> Unit) =
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // Here this is the observer object, not the owner, so the passed function removes
            // exactly this observer. If the block never calls it, the block runs again on every
            // later resume.
            block { lifecycle.removeObserver(this) }
        }
    })

/**
 * 在 LifecycleOwner 销毁时执行
 */
fun LifecycleOwner.doOnDestroy(block: (onceDone: () -> Unit) -> Unit) =
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Same removal pattern as doOnResume. The block gets a function that detaches this
            // observer.
            block { lifecycle.removeObserver(this) }
        }
    })
