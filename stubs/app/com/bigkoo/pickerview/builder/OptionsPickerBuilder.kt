// Part of the Android-PickerView stand-in (see view/OptionsPickerView.kt).
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {

    private var isDialog = false

    fun isDialog(isDialog: Boolean) = apply { this.isDialog = isDialog }

    /**
     * build ignores isDialog: the view always sits in a Dialog, where the library's flag picks a
     * dialog or a panel at the window's bottom.
     */
    fun build(): OptionsPickerView<Any> = OptionsPickerView(context, listener)
}
