// Stand-in for lib_zxing's set-up call, which no registry serves. The QR work itself is done by
// com.google.zxing:core (see CodeUtils where it is used); there is no display to measure here.
package com.uuzuche.lib_zxing.activity

import android.content.Context

object ZXingLibrary {
    @JvmStatic
    fun initDisplayOpinion(context: Context) {
    }
}
