/*
 * Shows a short message, using block's result when text is blank and choosing the display path by
 * platform version.
 */
package io.bridge

import android.os.Build
import android.widget.Toast

/**
 * 显示toast，text为空时使用block的结果
 */
fun showToast(text: CharSequence?, block: () -> CharSequence? = { text }) {
    // The default block just returns text, so blank text is shown unchanged.
    val msg = if (text.isNullOrBlank()) block() else text
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Android 11 及以上使用 AppToast
        AppToast.INSTANCE.show(msg)
    } else {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
    }
}

fun CharSequence?.showToast() = showToast(this)
