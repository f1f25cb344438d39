/*
 * Gathers the layout facts an ItemDecoration needs for one RecyclerView child: its adapter
 * position, the span count and orientation from the layout manager, its column and row, and the
 * grid's size in columns and rows. create derives every field from the parent's adapter and layout
 * manager.
 */
package io.bridge

import android.graphics.Point
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 瀑布流的 ItemDecoration
 */
data class ItemDecorationHolder(
    /** 父控件 */
    val parent: RecyclerView,
    /** 条目控件 */
    val itemView: View,
    /** 总条目条数 */
    val itemCount: Int,
    /** 布局方向 */
    val orientation: Int,
    /** 一行有多少个条目 */
    val spanCount: Int,
    /** 条目在整个保存中的脚标 */
    val position: Int,
    /** x 轴第几个 */
    val x: Int,
    /** y 轴第几个 */
    val y: Int,
    /** x 轴上面有多少条目 */
    val xCount: Int,
    /** y 轴上面有多少条目 */
    val yCount: Int
) {
    companion object {
        /** 获取瀑布流的布局信息 */
        fun create(parent: RecyclerView, view: View): ItemDecorationHolder {
            val position = parent.getChildAdapterPosition(view)
            // Without an adapter the count is 0, which gives 0 rows or columns below.
            val itemCount = parent.adapter?.itemCount ?: 0

            // GridLayoutManager must be tested before LinearLayoutManager because it is a
            // subclass. Any other layout manager throws.
            val spanCount = when (val layoutManager = parent.layoutManager) {
                is GridLayoutManager -> layoutManager.spanCount
                is StaggeredGridLayoutManager -> layoutManager.spanCount
                is LinearLayoutManager -> 1
                else -> throw IllegalArgumentException()
            }
            val orientation = when (val layoutManager = parent.layoutManager) {
                is GridLayoutManager -> layoutManager.orientation
                is StaggeredGridLayoutManager -> layoutManager.orientation
                is LinearLayoutManager -> layoutManager.orientation
                else -> throw IllegalArgumentException()
            }

            // Vertical with spanCount 3, position 7 gives x 1 and y 2; horizontal gives x 2 and y
            // 1.
            val point = when (orientation) {
                RecyclerView.HORIZONTAL -> Point(position / spanCount, position % spanCount)
                RecyclerView.VERTICAL -> Point(position % spanCount, position / spanCount)
                else -> throw IllegalArgumentException()
            }

            // The line count is rounded up: 7 items in 3 spans give 7 / 3 = 2, plus 1 for the
            // remainder, so 3 lines. It is reported as yCount when vertical and as xCount when
            // horizontal.
            val countArray = when (orientation) {
                RecyclerView.HORIZONTAL -> intArrayOf(
                    itemCount / spanCount + if (itemCount % spanCount > 0) 1 else 0,
                    spanCount
                )
                RecyclerView.VERTICAL -> intArrayOf(
                    spanCount,
                    itemCount / spanCount + if (itemCount % spanCount > 0) 1 else 0
                )
                else -> throw IllegalArgumentException()
            }

            return ItemDecorationHolder(
                parent,
                view,
                itemCount,
                orientation,
                spanCount,
                position,
                point.x,
                point.y,
                countArray[0],
                countArray[1]
            )
        }
    }
}
