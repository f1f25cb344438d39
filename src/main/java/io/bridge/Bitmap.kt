package io.bridge

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * JPEG bytes of at most maxBytes where the quality allows it: the quality drops by 10 from 100
 * until the bytes fit, down to 10.
 */
fun Bitmap.compressAsByteArray(maxBytes: Int): ByteArray {
    var quality = 100
    while (true) {
        val bytes = ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
        if (bytes.size <= maxBytes || quality <= 10) return bytes
        quality -= 10
    }
}
