/*
 * Wraps file access through Uris: building FileProvider Uris, opening descriptors or streams,
 * decoding images with Exif rotation and creating MediaStore image rows. decodeAsBitmap runs
 * inside use, so its descriptor is closed once the bitmap is returned. insertMediaStoreImageUri
 * falls back to a provider Uri for a cache file when the insert gives no Uri.
 */
package io.bridge

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileDescriptor

/**
 * 获取文件在FileProvider的路径
 */
fun File.toProviderUri(authority: String = "$appPackageName.fileProvider") = FileProvider.getUriForFile(app, authority, this)

/**
 * 基于block封装file描述符操作
 * @param mode "r" for input; "w" for output.
 */
fun <T> Uri.use(mode: String, block: (FileDescriptor) -> T): T? =
    app.contentResolver.openFileDescriptor(this, mode).use {
        // A null descriptor skips block and returns null; the descriptor is closed even if block throws.
        it?.fileDescriptor?.let(block)
    }

/**
 * 获取文件输入流; closing the stream closes its descriptor
 */
@Suppress("BlockingMethodInNonBlockingContext")
fun Uri.toInputStream() = app.contentResolver.openFileDescriptor(this, "r")?.let { ParcelFileDescriptor.AutoCloseInputStream(it) }

/**
 * 获取文件输出流; closing the stream closes its descriptor
 */
@Suppress("BlockingMethodInNonBlockingContext")
fun Uri.toOutputStream() = app.contentResolver.openFileDescriptor(this, "w")?.let { ParcelFileDescriptor.AutoCloseOutputStream(it) }

/**
 * 解码为Bitmap，isFixOrientation为true时按Exif方向旋转
 */
fun Uri.decodeAsBitmap(isFixOrientation: Boolean = true) = use("r") {
    // A null result means the data could not be decoded, so rotation is skipped and null is
    // returned.
    var bitmap = BitmapFactory.decodeFileDescriptor(it)
    if (isFixOrientation && bitmap != null) {
        // Orientations other than the three plain rotations, such as mirrored ones, give 0 and
        // keep the decoded bitmap.
        val degree = when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        if (degree > 0) {
            // Rotating a 4000x3000 bitmap by 90 gives a 3000x4000 result; filter=true smooths the
            // resampled pixels.
            bitmap = with(Matrix()) {
                postRotate(degree)
                Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, this, true)
            }
        }
    }
    bitmap
}

/**
 * 在MediaStore中插入图片记录，失败时返回defaultUri
 */
fun insertMediaStoreImageUri(
    authority: String = "$appPackageName.fileProvider",
    displayName: String = "${System.currentTimeMillis()}.jpeg",
    relativePath: String = "${Environment.DIRECTORY_PICTURES}${File.separator}$appName",
    defaultUri: Uri? = File(app.externalCacheDir, displayName).toProviderUri(authority)
) = with(app.contentResolver) {
    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
            put(MediaStore.Images.ImageColumns.MIME_TYPE, when {
                // The check is case-sensitive, so a name like photo.PNG matches no suffix and is
                // stored as image/jpeg.
                displayName.endsWith(".jpg") || displayName.endsWith(".jpeg") -> "image/jpeg"
                displayName.endsWith(".png") -> "image/png"
                displayName.endsWith(".gif") -> "image/gif"
                else -> "image/jpeg"
            })
            // The RELATIVE_PATH column exists only from API 29, so older versions insert without
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }
        }
    // insert returns null when no row is created, and defaultUri is then returned; that default is
    // computed at every call, even when the insert succeeds.
    insert(uri, values) ?: defaultUri
}
