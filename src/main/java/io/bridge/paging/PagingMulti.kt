package io.bridge.paging

/**
 * 多样式复用接口
 * 结合PagingDiff接口，需要把 pagingItemViewType属性 加入到  contentDiffFields和itemDiffFields中
 */
interface PagingMulti : PagingDiff {
    // 多样式复用 数据类型
    val pagingItemViewType: Int
}
