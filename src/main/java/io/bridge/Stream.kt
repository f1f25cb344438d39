/*
 * Copies an InputStream into an OutputStream, or into a new byte array, closing both streams when
 * done or on failure.
 */
package io.bridge

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

fun InputStream.writeToByteArray(): ByteArray {
    val outputStream = ByteArrayOutputStream()
    writeToOutputStream(outputStream)
    // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable here.
    return outputStream.toByteArray()
}


fun <T : OutputStream> InputStream.writeToOutputStream(outputStream: T) {
    use {
        outputStream.use { output ->
            val buffer = ByteArray(1024)
            var n: Int
            // read may fill fewer than 1024 bytes, so only n bytes are written; -1 marks the end.
            while (read(buffer).also { n = it } != -1) {
                output.write(buffer, 0, n)
            }
        }
    }
}
