/*
 * Shows a list of image strings, each loaded into a cell whose delete button appears only when
 * onlyRead is false. The list goes in and out as one comma-joined string: initUrls splits it into
 * items, and urls joins them back or gives null when the list is empty. lastMax tells the
 * take-picture helper how many more images fit.
 */
package com.telrator.community.base.adapter

import androidx.core.view.isVisible
import com.telrator.community.base.databinding.AdapterImageBinding
import com.telrator.community.base.util.load
import io.bridge.setOnNoDoubleClickListener
import io.bridge.showToast

/**
 * 图片适配器，包括点击预览，最多选择九张，删除
 * */
class ImageAdapter(private val max: Int = 9) :
    SimpleAdapter<String, AdapterImageBinding>() {

    internal var onlyRead = true

    // 最大数量减去已有数量
    internal val lastMax: Int get() = max - itemCount

    val urls: String?
        get() {
            if (currentList.isEmpty()) {
                return null
            }
            return currentList.joinToString(",")
        }

    fun initUrls(urls: String?) {
        // A null string clears the list.
        val list = urls?.split(",") ?: listOf()
        submitList(list)
    }

    override fun convert(holder: ViewHolder<AdapterImageBinding>, item: String) {

        holder.viewBinding.apply {
            ivImage.load(item)
            ivDelete.isVisible = !onlyRead
            ivDelete.setOnClickListener {
                val list = currentList.toMutableList()
                // The row's own image is removed, so a stale row or a pending update can't remove
                // another one.
                list.remove(item)
                submitList(list)
            }
            root.setOnNoDoubleClickListener {
                showToast("查看大图")
            }
        }
    }
}
