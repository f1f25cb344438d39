/*
 * Runs an Alipay payment with `PayTask.payV2` on a background thread. The result map is handed to
 * a handler on the main looper, which calls the stored success callback only when `resultStatus`
 * equals "9000". No other status produces any callback. `register` must run before `instance` is
 * used.
 */
package com.telrator.community.zfb

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alipay.sdk.app.PayTask

class ZfbHelper {

    companion object {

        private lateinit var instance: ZfbHelper

        fun register() {
            instance = ZfbHelper()
        }

        fun instance(): ZfbHelper {
            return instance
        }
    }

    /**
     * This is a single slot, so a second `pay` before the first result arrives means both results
     * reach the newer callback.
     */
    private var mOnSuccessful: (() -> Unit)? = null

    private val mHandler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val obj = msg.obj
            // 123 matches the tag that `pay` puts on its message, and the type check skips any
            // message that does not carry a map.
            if (msg.what == 123 && obj is Map<*, *>) {
                if (obj["resultStatus"] == "9000") {
                    mOnSuccessful?.invoke()
                }
            }
        }
    }

    fun pay(activity: Activity, order: String, onSuccessful: () -> Unit) {
        mOnSuccessful = onSuccessful

        // `payV2` blocks until the payment UI finishes, so it runs off the main thread, and the
        // result comes back through `mHandler`.
        Thread {
            val payTask = PayTask(activity)
            val result = payTask.payV2(order, true)
            val message = Message()
            message.what = 123
            message.obj = result
            mHandler.sendMessage(message)
        }.start()
    }

}
