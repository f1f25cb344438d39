// Stand-in for lib_zxing's CodeUtils, which no registry serves: it hands the work to the served
// com.google.zxing:core and returns the real QR code of the text as a bitmap.
package com.uuzuche.lib_zxing.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object CodeUtils {
    /** The QR code of text, width × height pixels; a logo, when given, sits at its centre. */
    @JvmStatic
    fun createImage(text: String, width: Int, height: Int, logo: Bitmap?): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
        // Pixel i is column i % width, row i / width: with width 200, i = 450 is column 50 of row
        // 2.
        val pixels = IntArray(width * height) { i -> if (matrix[i % width, i / width]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (logo != null) {
            val scaled = Bitmap.createScaledBitmap(logo, width / 5, height / 5, true)
            Canvas(bitmap).drawBitmap(scaled, (width - scaled.width) / 2f, (height - scaled.height) / 2f, null)
        }
        return bitmap
    }
}
