/*
 * Shows a bottom wheel picker of hours 00–23 and minutes 00–59 and passes the chosen time to block
 * as "HH:mm". The two option lists are filled after the picker is built but before setPicker. The
 * selection callback reads them by index and strips their display suffixes. The library's dialog
 * views and window are then restyled, and the dialog is shown.
 */
package com.telrator.community.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.telrator.community.base.util.ShapeDrawableBuilder
import io.bridge.px

/**
 * 时间选择框
 */
fun Context.showPickTimeDialog(block:(time:String) -> Unit){
    val optionsItems = arrayListOf<String>()
    val optionsItems2 = arrayListOf<List<String>>()
    // option1 indexes the hour list and option2 indexes that hour's minute list. For example, 9
    // and 5 give "09" + ":" + "05" = "09:05".
    val pickerView = OptionsPickerBuilder(this) { option1, option2, _, _ ->
        block("${optionsItems.getOrNull(option1)?.replace("时","")}"+":"+"${optionsItems2.getOrNull(option1)?.getOrNull(option2)?.replace("分", "")}")
    }.isDialog(true).build()
    for (i in 0 until 24){
        var str = ""
        // Single-digit values get a leading zero: 7 becomes "07", while 12 stays "12".
        if (i.toString().length == 1){
            str = "0$i"
        }else{
            str ="$i"
        }
        optionsItems.add("${str}时")

        val itemList = arrayListOf<String>()
        for (j in 0 until 60){
            var minute = ""
            if (j.toString().length == 1){
                minute = "0$j"
            }else{
                minute = "$j"
            }
            itemList.add("${minute}分")
        }
        // Each hour gets its own list of 60 minutes, because the second wheel takes one list per
        // first-wheel option.
        optionsItems2.add(itemList.toList())
    }

    pickerView.setPicker(optionsItems, optionsItems2)
    pickerView.dialog.apply {
        findViewById<View>(com.bigkoo.pickerview.R.id.outmost_container).background = ShapeDrawableBuilder().apply {
            color(Color.WHITE)
            corners(13.px, 13.px)
        }.build()

        findViewById<View>(com.bigkoo.pickerview.R.id.rv_topbar).background = ShapeDrawableBuilder().apply {
            color(Color.parseColor("#f5f5f5"))
            corners(13.px, 13.px)
        }.build()

        // This assumes FrameLayout params. Zeroing the side margins lets the wheels span the full
        // width.
        findViewById<View>(com.bigkoo.pickerview.R.id.content_container)?.let {
            with(it.layoutParams as FrameLayout.LayoutParams) {
                this.leftMargin = 0
                this.rightMargin = 0
                it.layoutParams = this
            }
        }

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is dimmed at 0.3, stretched to full width and anchored at the bottom, like
        // the input dialog.
        window?.attributes = (window?.attributes ?: WindowManager.LayoutParams()).apply {
            dimAmount = 0.3f
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }

        show()
    }

}
