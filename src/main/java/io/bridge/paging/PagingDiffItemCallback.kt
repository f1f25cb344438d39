/*
 * DiffUtil callback that compares items by field lists the items supply. Item identity uses
 * position-wise equality of getItemDiffFields, and content uses the values of
 * getContentDiffFields. The change payload holds the names of content fields whose values differ.
 */
package io.bridge.paging

import androidx.recyclerview.widget.DiffUtil
import kotlin.math.min

/**
 * 数据bean实现PagingDiff接口，PagingDiff中有contentDiffFields和itemDiffFields，
 * 把需要进行diff比较的属性添加进去，PagingDiffItemCallback会对这2个list进行比较
 */
class PagingDiffItemCallback<T : PagingDiff> : DiffUtil.ItemCallback<T>() {

    // 根据itemDiffFields判断两个Item是否相同
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        val oldFields = oldItem.getItemDiffFields()
        val newFields = newItem.getItemDiffFields()

        // Only up to the shorter list's length is compared, so lists that differ in length but
        // share a prefix count as equal; for example, [1, 2] and [1] are the same item.
        val size = min(oldFields.size, newFields.size)
        for (index in 0 until size) {
            if (oldFields[index] != newFields[index]) return false
        }
        return true
    }

    // 根据内容Content判断两个Item是否相同
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        val oldFields = oldItem.getContentDiffFields()
        val newFields = newItem.getContentDiffFields()

        val size = min(oldFields.size, newFields.size)
        for (index in 0 until size) {
            if (oldFields[index].second != newFields[index].second) return false
        }

        return true
    }

    // 如果不是item重用的时候 这个方法不会被调用，
    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        val payload = PagingPayload()
        val oldFields = oldItem.getContentDiffFields()
        val newFields = newItem.getContentDiffFields()

        val size = min(oldFields.size, newFields.size)
        for (index in 0 until size) {
            val oldField = oldFields[index]
            val newField = newFields[index]
            if (oldField.second != newField.second) {
                // Records the old pair's name; for example, fields (title, A) vs (title, B) yield
                // a payload holding title.
                payload.add(oldField.first)
            }
        }

        // Null when nothing differs, so no partial-update payload is passed for this change.
        return if (payload.isEmpty()) null else payload
    }
}
