package io.bridge.paging

// 数据bean实现这个接口 来实现 DiffUtil.ItemCallback
interface PagingDiff {
    // 所有contentDiffFields 属性组
    fun getContentDiffFields(): List<Pair<String, Any?>>

    // 所有itemDiffFields 属性组
    fun getItemDiffFields(): List<Any?>
}
