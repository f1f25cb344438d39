/*
 * Adds a take-picture cell after an ImageAdapter, but only when block returns true and the
 * receiver is a BaseActivity; otherwise the adapter is returned unchanged. Tapping the cell opens
 * the take-or-select dialog, limited to lastMax, and puts the returned images first. After each
 * pages update, the cell is shown while room is left and removed at the limit.
 */
package com.telrator.community.base.adapter

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrator.community.base.dialog.showTakeOrSelectorPictureDialogFragment
import com.telrator.community.base.view.BaseActivity

/**
 *  拍照获取图片适配器
 * */
fun FragmentActivity.withTakeIf(
    adapter: ImageAdapter,
    backgroundColor: Int = Color.parseColor("#FFF7F7F7"),
    tips: String? = null,
    block: () -> Boolean = { true }
): RecyclerView.Adapter<*> {
    if (block() && this is BaseActivity<*>) {
        val takeImageAdapter = TakeImageAdapter(backgroundColor, tips) {
            showTakeOrSelectorPictureDialogFragment(adapter.lastMax) {
                val list = adapter.currentList.toMutableList()
                // Index 0 puts the new images before the existing ones.
                list.addAll(0, it)
                adapter.submitList(list)
            }
        }
        // A list that can be added to can also be deleted from.
        adapter.onlyRead = false
        val concatAdapter = ConcatAdapter(adapter, takeImageAdapter)
        adapter.addOnPagesUpdatedListener {
            // With max 9, eight images keep the cell and nine remove it.
            if (adapter.lastMax > 0) {
                takeImageAdapter.refresh(1)
            } else {
                takeImageAdapter.refresh(0)
            }
        }
        return concatAdapter
    }
    return adapter
}
