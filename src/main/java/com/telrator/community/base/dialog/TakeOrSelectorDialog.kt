/*
 * Extension that builds a TakeOrSelectorDialogFragment with the given limit and callback, then
 * shows it under a fixed tag.
 */
package com.telrator.community.base.dialog

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.showTakeOrSelectorPictureDialogFragment(
    max: Int,
    onSelected: (List<String>) -> Unit
) {
    TakeOrSelectorDialogFragment(max, onSelected)
        .show(supportFragmentManager, "TakeOrSelectorDialogFragment")
}
