/*
 * Sends and receives in-process broadcasts through the LocalBroadcastManager bound to app.
 * registerLocalReceiver ties a receiver to a LifecycleOwner: an intent runs the block at once
 * while resumed, or waits for the next resume otherwise. On destroy, the receiver is unregistered.
 */
package io.bridge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * 获取 LocalBroadcastManager 对象
 */
fun getLocalBroadcastManager(): LocalBroadcastManager = LocalBroadcastManager.getInstance(app)

/**
 * 分发 action
 */
fun sendLocalBroadcast(action: String) {
    getLocalBroadcastManager().sendBroadcast(Intent(action))
}

/**
 * 分发并携带参数
 */
fun sendLocalBroadcast(action: String, block: Intent.() -> Unit) {
    with(getLocalBroadcastManager()) { sendBroadcast(Intent(action).apply(block)) }
}

/**
 * 注册广播接收器
 */
fun LifecycleOwner.registerLocalReceiver(action: String, block: Intent.() -> Unit) {
    // An observer added after destroy gets no onDestroy, so the receiver would never be
    // unregistered.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A null intent is replaced by a bare Intent carrying the registered action.
            block(intent.orDefault(Intent(action)))
        } else {
            // Each broadcast received while not resumed adds its own one-shot observer. For
            // example, after three such broadcasts the block runs three times on the next resume,
            // and each observer then removes itself.
            doOnResume { block(intent.orDefault(Intent(action))); it() }
        }
    }
    doOnDestroy {
        getLocalBroadcastManager().unregisterReceiver(broadcastReceiver)
        it()
    }
    getLocalBroadcastManager().registerReceiver(broadcastReceiver, IntentFilter(action))
}
