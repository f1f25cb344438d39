/*
 * Shows a bottom sheet of selectable chips and reports the chosen options. showFlowDialog marks
 * each option whose id appears in selectedData and feeds the list to FlowDialogAdapter in a
 * flexbox layout. On submit it dismisses the sheet and passes back the selected items from the
 * adapter's current list, while cancel only dismisses. showWeekFlowDialog supplies seven fixed
 * weekday options with ids 1 to 7.
 */
package com.telrator.community.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrator.community.base.databinding.DialogFlowBinding
import com.telrator.community.base.util.ShapeDrawableBuilder

import io.bridge.bottomSheet
import io.bridge.layoutInflater
import io.bridge.px
import io.bridge.inflate
import io.bridge.singleClick

fun Context.showWeekFlowDialog(
    selectedWeek: List<DialogEntity>,
    block: (List<DialogEntity>) -> Unit
): Unit = showFlowDialog(
    listOf(
        DialogEntity("1", "周一"),
        DialogEntity("2", "周二"),
        DialogEntity("3", "周三"),
        DialogEntity("4", "周四"),
        DialogEntity("5", "周五"),
        DialogEntity("6", "周六"),
        DialogEntity("7", "周天"),
    ), selectedWeek
) {
    block(it)
}

fun Context.showFlowDialog(
    data: List<DialogEntity>,
    selectedData: List<DialogEntity>,
    block: (List<DialogEntity>) -> Unit,
) {
    val dialogBinding = layoutInflater.inflate<DialogFlowBinding>()
    val dialog = BottomSheetDialog(this, 0)
    dialog.setContentView(dialogBinding.root)
    dialogBinding.root.background = ShapeDrawableBuilder().apply {
        color(Color.WHITE)
        corners(13.px, 13.px)
    }.build()
    dialogBinding.tvSubmit.background = ShapeDrawableBuilder().apply {
        color(Color.parseColor("#2C78FF"))
        corners(17.px)
    }.build()
    dialogBinding.tvCancel.singleClick {
        dialog.dismiss()
    }
    val flowDialogAdapter = FlowDialogAdapter()
    dialogBinding.tvSubmit.singleClick {
        dialog.dismiss()
        block(flowDialogAdapter.currentList.filter { it.isSelected })
    }
    dialogBinding.rvContent.layoutManager = FlexboxLayoutManager(dialog.context)
    dialogBinding.rvContent.adapter = flowDialogAdapter
    // Selection is matched by id only, so a selected entry's title is ignored and ids not in data
    // are dropped; for example, selectedData holding id 3 marks the third option selected.
    flowDialogAdapter.submitList(selectedData.map { it.id }.let { selectedIdList ->
        data.map {
            if (selectedIdList.contains(it.id))
                it.copy(isSelected = true)
            else
                it
        }
    })
    // Replaces the sheet container's background with a transparent ColorDrawable so the root's
    // rounded white corners show.
    dialog.setOnShowListener {
        dialog.bottomSheet.background = ColorDrawable()
    }
    dialog.show()
}
