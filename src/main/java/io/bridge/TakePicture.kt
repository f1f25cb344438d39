/*
 * Registers camera launchers. One saves a full picture to a Uri the caller supplies and returns
 * that Uri on success. The other returns a small preview Bitmap.
 */
package io.bridge

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

fun ActivityResultCaller.launcherForTakePicture(
    block: (Uri) -> Unit
): ActivityResultLauncher<Uri> {
    // Remembers the target uri so it can be handed to block on success
    var uri: Uri? = null
    return registerForActivityResult(
        object : ActivityResultContracts.TakePicture() {
            override fun createIntent(context: Context, input: Uri): Intent {
                // Recorded on each launch, so the callback reports the Uri from the latest launch.
                uri = input
                return super.createIntent(context, input)
            }
        }
    ) {
        // false means nothing was saved, so block is not called.
        if (it) uri?.let(block)
    }
}


fun ActivityResultCaller.launcherForTakePicturePreview(
    block: (Bitmap) -> Unit
): ActivityResultLauncher<Void?> {
    return registerForActivityResult(ActivityResultContracts.TakePicturePreview()) {
        // A null bitmap, as on cancel, is ignored.
        if (it != null) block(it)
    }
}
