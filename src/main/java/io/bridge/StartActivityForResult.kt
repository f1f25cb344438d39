/*
 * Registers a StartActivityForResult launcher and hands results to a callback, with two narrower
 * variants built on the general one that filter the result first.
 */
package io.bridge

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

fun ActivityResultCaller.launcherForStartActivityForResult(
    block: (ActivityResult) -> Unit
): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        block(it)
    }


fun ActivityResultCaller.launcherForStartActivityForResultOk(
    block: () -> Unit
): ActivityResultLauncher<Intent> =
    launcherForStartActivityForResult {
        // Any code other than RESULT_OK, such as a cancel, is dropped silently.
        if (it.resultCode == Activity.RESULT_OK) block()
    }


fun ActivityResultCaller.launcherForStartActivityForNotNullResultOk(
    block: (Intent) -> Unit
): ActivityResultLauncher<Intent> =
    launcherForStartActivityForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK result with no data Intent is also dropped.
            it.data?.let { data -> block(data) }
        }
    }
