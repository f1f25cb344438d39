package io.bridge

import android.widget.Toast

/**
 * The toast that showToast uses from Android 11 on; one instance for the whole app.
 */
class AppToast {

    fun show(text: CharSequence?) {
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmField
        val INSTANCE = AppToast()
    }
}
