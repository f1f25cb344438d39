/*
 * Bottom sheet that gets pictures either by picking from the gallery, up to max items, or by
 * taking a photo after a permission request. Both routes send their results into
 * UploadViewModel.upload as a list. collectFlow collects that list, dismisses the sheet and hands
 * the list to onSelected. The camera route chains two launchers: the permission result starts the
 * take-picture launcher with a new MediaStore image URI.
 */
package com.telrator.community.base.dialog

import android.Manifest
import androidx.fragment.app.viewModels
import com.telrator.community.base.databinding.DialogTakePicBinding
import com.telrator.community.base.view.BaseBottomSheetDialogFragment
import com.telrator.community.base.viewmodel.UploadViewModel
import io.bridge.insertMediaStoreImageUri
import io.bridge.launchImageOnly
import io.bridge.launchPermissionCompat
import io.bridge.launcherForPickVisualMedia
import io.bridge.launcherForRequestPermission
import io.bridge.launcherForTakePicture
import io.bridge.setOnNoDoubleClickListener
import io.bridge.showToast

/**
 * The defaults give the no-argument constructor that the fragment manager recreates it with.
 */
class TakeOrSelectorDialogFragment(
    max: Int = 9,
    val onSelected: (List<String>) -> Unit = {}
) : BaseBottomSheetDialogFragment<DialogTakePicBinding>() {

    private val mUploadViewModel by viewModels<UploadViewModel>()

    internal val mLauncherToCamera =
        launcherForRequestPermission {
            // Proceeds only when every requested permission was granted; any denial shows a toast
            // instead.
            if (it.isAllGranted) {
                // This lambda runs only after a permission result, so mLauncherToTake, declared
                // below, is already initialized by then.
                mLauncherToTake.launch(insertMediaStoreImageUri())
            } else {
                showToast("你已拒绝该权限，无法使用此功能")
            }
        }

    private val mLauncherToTake = launcherForTakePicture {
        // Wraps the single capture in a list, so the collector receives the same shape as from the
        // picker.
        mUploadViewModel.upload.emit(listOf(it))
    }

    internal val mLauncherToPick =
        launcherForPickVisualMedia(max) {
            mUploadViewModel.upload.emit(it)
        }

    override fun initEvent() {
        super.initEvent()
        binding.tvSelector.setOnNoDoubleClickListener {
            // Restricts the picker to images.
            mLauncherToPick.launchImageOnly()
        }
        binding.tvTake.setOnNoDoubleClickListener {
            // Camera and storage are requested together, and both must be granted for the capture
            // to start.
            mLauncherToCamera.launchPermissionCompat(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        mUploadViewModel.upload.collectResultInLifecycleScope {
            // Closes the sheet before the caller receives the list.
            dismiss()
            onSelected(it)
        }
    }

    override fun onFirstResume() {

    }

}
