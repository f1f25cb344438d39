package io.bridge

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks up to max pictures; block runs only when some were picked.
 */
fun ActivityResultCaller.launcherForPickVisualMedia(
    max: Int,
    block: (List<Uri>) -> Unit
): ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        if (it.isNotEmpty()) block(it.take(max))
    }

fun ActivityResultLauncher<String>.launchImageOnly() = launch("image/*")
