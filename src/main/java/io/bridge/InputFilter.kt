/*
 * Restricts what a TextView accepts by adding InputFilters that judge the full text as it would
 * look after each edit. addInputOnlyFilter supplies one such rule, addFilter(block) turns any rule
 * into a filter, and addFilter(filter) appends it after the view's current filters.
 */
package io.bridge

import android.text.InputFilter
import android.widget.TextView

fun TextView.addInputOnlyFilter() = addFilter {
    for (index in it.indices) {
        val char = it[index]
        if (char.isLetterOrDigit()) continue
        // 常用汉字区间
        if (char >= '\u4e00' && char < '\u9fa6') continue

        // Any other character rejects the whole candidate text, so pasting "ab!" is refused as one
        // unit.
        return@addFilter false
    }

    return@addFilter true
}

/**
 * @param block 返回是否允许添加该内容
 */
fun TextView.addFilter(block: (text: String) -> Boolean) {
    addFilter(InputFilter { source, _, _, dest, dstart, dend ->
        // 把输入的内容拼好以后在判断一次
        val audit =
            buildString {
                // 求出原来的内容
                if (dest != null) append(dest.subSequence(0, dstart))
                // 拼接上当前输入的内容
                if (source != null) append(source)
                // 拼接下原来的内容
                if (dest != null) append(dest.subSequence(dend, dest.length))
            }

        // 不允许输入时返回的内容: a rejected replacement keeps the selected text
        val result = if (dstart != dend) dest?.subSequence(dstart, dend) else ""

        // Text that ends up empty is always allowed, so clearing the field still works.
        if (audit.isEmpty()) "" else if (block(audit)) source else result
    })
}

fun TextView.addFilter(filter: InputFilter) {
    val newFilter = if (filters == null) {
        arrayOf(filter)
    } else {
        arrayOf(*filters, filter)
    }
    filters = newFilter
}
