// Stand-in for Android-PickerView's options picker, which no registry serves: a dialog with one
// wheel per level of options (Android's NumberPicker), a cancel and a confirm button. Confirm
// hands the chosen indices to the listener. Its layout is stubs/res/layout/pickerview_options.xml.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * Keeps two levels only: setPicker takes no third list, and confirm always reports 0 as the third
 * index, and 0 as the second when the chosen first item has no sub-items. The library's picker
 * links three levels.
 */
class OptionsPickerView<T>(context: Context, private val listener: OnOptionsSelectListener) {

    private val root: View = LayoutInflater.from(context).inflate(R.layout.pickerview_options, null)
    private val wheel1: NumberPicker = root.findViewById(R.id.options1)
    private val wheel2: NumberPicker = root.findViewById(R.id.options2)
    private var options2: List<List<T>> = emptyList()

    val dialog: Dialog = Dialog(context).apply { setContentView(root) }

    init {
        wheel1.setOnValueChangedListener { _, _, index -> showOptions2(index) }
        root.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        root.findViewById<View>(R.id.btnSubmit).setOnClickListener {
            dialog.dismiss()
            listener.onOptionsSelect(wheel1.value, if (wheel2.visibility == View.VISIBLE) wheel2.value else 0, 0, it)
        }
    }

    fun setPicker(options1: List<T>, options2: List<List<T>>) {
        this.options2 = options2
        show(wheel1, options1)
        showOptions2(0)
    }

    private fun showOptions2(index: Int) {
        val items = options2.getOrNull(index)
        wheel2.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!items.isNullOrEmpty()) show(wheel2, items)
    }

    private fun show(wheel: NumberPicker, items: List<T>) {
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = (items.size - 1).coerceAtLeast(0)
        wheel.displayedValues = items.map { it.toString() }.toTypedArray()
        wheel.value = 0
    }
}
