/*
 * Registers a multi-permission launcher whose callback gets a PermissionResult, and launches it
 * after rewriting storage permissions for the running API level. Registration must happen before
 * the caller starts, as the activity result API requires. Results arrive as the system's
 * name-to-granted map, turned into Result entries.
 */
package io.bridge

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat

// Swaps storage permissions for the ones the running API level knows about.
private fun compatPermission(permission: Array<String>): Array<String> {
    // A linked set keeps the input order and drops duplicates, so several media permissions
    // folding into READ_EXTERNAL_STORAGE leave a single entry.
    val permissions = permission.toMutableSet()
    // On API 33 and up, for example, [READ_EXTERNAL_STORAGE, CAMERA] becomes CAMERA followed by
    // the image, audio and video permissions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        }
    } else {
        // Below API 33, any media permission maps back to READ_EXTERNAL_STORAGE; all three
        // together still yield one entry.
        if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
            permissions.remove(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissions.contains(Manifest.permission.READ_MEDIA_AUDIO)) {
            permissions.remove(Manifest.permission.READ_MEDIA_AUDIO)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)) {
            permissions.remove(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permissions.removeIf { it == Manifest.permission.WRITE_EXTERNAL_STORAGE }
    return permissions.toTypedArray()
}

fun ActivityResultCaller.launcherForRequestPermission(block: (PermissionResult) -> Unit): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Keys are the names actually requested after the rewrite, so entries may differ from the
        // array the caller passed to launchPermissionCompat.
        val result = it.entries.map { entry ->
            PermissionResult.Result(
                name = entry.key,
                isGranted = entry.value,
            )
        }
        val resultInfo = PermissionResult(result)
        block(resultInfo)
    }
}

fun ActivityResultLauncher<Array<String>>.launchPermissionCompat(
    permission: Array<String>,
    options: ActivityOptionsCompat? = null,
) {
    // Only this launch path rewrites permissions; calling launch directly sends the array
    // unchanged.
    val permissions = compatPermission(permission)
    launch(permissions, options)
}
