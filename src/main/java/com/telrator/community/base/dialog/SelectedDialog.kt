/*
 * Shows a bottom sheet with one centered text row per entity, each followed by a 1px divider, and
 * passes the tapped entity to block. showYesOrNoSelectedDialog is a fixed two-entry version with
 * ids "1" and "0". The binding root must be a LinearLayout-compatible ViewGroup, since rows are
 * added to it directly with LinearLayout params.
 */
package com.telrator.community.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrator.community.base.databinding.DialogSelectedBinding
import io.bridge.bottomSheet
import io.bridge.inflate
import io.bridge.layoutInflater
import io.bridge.px

/**
 * 下拉列表选择弹窗
 */

fun Context.showYesOrNoSelectedDialog(block: (DialogEntity) -> Unit){
    showSelectedDialog(listOf(
        DialogEntity("1", "是"),
        DialogEntity("0", "否"))
    ){
        block(it)
    }
}

fun Context.showSelectedDialog(list:List<DialogEntity>, block: (DialogEntity) -> Unit){
    val binding = DialogSelectedBinding::class.java.inflate(layoutInflater)
    val dialog = BottomSheetDialog(this, 0)
    dialog.setContentView(binding.root)

    // Rows appear in list order. An empty list still shows an empty sheet.
    list.forEach { entity ->
        binding.root.addView(TextView(dialog.context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(0, 20.px, 0, 20.px)
            textSize = 15f
            setTextColor(Color.parseColor("#2F2F2F"))
            text = entity.title
            setOnClickListener {
                // block runs before the dismiss, so the caller sees the choice while the sheet is
                // still open.
                block(entity)
                dialog.dismiss()
            }
        })
        binding.root.addView(View(dialog.context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1.px)
            background = ColorDrawable(Color.parseColor("#E4E6E9"))
        })
    }

    // The sheet container is recolored once the dialog is shown, replacing its default background
    // with a transparent one.
    dialog.setOnShowListener {
        dialog.bottomSheet.background = ColorDrawable()
    }
    dialog.show()
}
