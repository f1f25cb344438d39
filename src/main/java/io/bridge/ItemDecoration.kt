/*
 * Attaches RecyclerView decorations built from a pair of callbacks. addItemDecoration wraps them
 * in one ItemDecoration that computes offsets per item and draws over each attached child,
 * skipping positions rejected by ignore. The other three functions supply those callbacks: one
 * adds a gap, which it can also paint, before every item whose holder.y (or holder.x when
 * horizontal) is not 0; one pads the items at the two ends; one spreads fixed-size grid items
 * evenly across the space. Every callback reads an ItemDecorationHolder created anew from the
 * parent and the item view at each call.
 */
package io.bridge

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import androidx.recyclerview.widget.StaggeredGridLayoutManager

//  Adds an ItemDecoration that skips the positions matched by [ignore]
//  and hands the offsets and the drawing to [offset] and [draw].
fun RecyclerView.addItemDecoration(
        ignore: (Int) -> Boolean = { false },
        offset: (ItemDecorationHolder, Rect) -> Unit,
        draw: (ItemDecorationHolder, Canvas) -> Unit
) {
    // Both overrides pass the same adapter position to ignore, so a skipped item gets neither
    // offsets nor drawing.
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // For a view that is being removed this can be RecyclerView.NO_POSITION (-1), which is
            // passed to ignore unchanged.
            val position = parent.getChildAdapterPosition(view)
            if (ignore(position)) {
                return
            }
            // outRect arrives from super as all zeros, so any side the callback leaves alone keeps
            // a zero offset.
            offset(ItemDecorationHolder.create(parent, view), outRect)
        }

        override fun onDrawOver(
                c: Canvas,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            // onDrawOver runs after the children are drawn, so whatever draw paints sits on top of
            // the items; only the currently attached children are visited.
            super.onDrawOver(c, parent, state)
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (ignore(position)) {
                    continue
                }
                draw(ItemDecorationHolder.create(parent, child), c)
            }
        }
    })
}

//  Set ItemDecoration to inside of the item.
//  Puts [padding] in front of every row (or column) except the first one.
//  If the [color] is not 0, that space is filled with it.
fun RecyclerView.addInsideItemDecoration(
        padding: Int,
        @ColorInt color: Int = 0,
        ignore: (Int) -> Boolean = { false }
) {
    // An item whose holder.y (vertical) or holder.x (horizontal) is 0 gets no offset; every other
    // item is pushed down or right by padding, which leaves a gap of exactly padding in front of
    // it.
    addItemDecoration(ignore, { holder, outRect ->
        if (holder.orientation == VERTICAL) {
            if (holder.y > 0) {
                outRect.top = padding
            }
        } else {
            if (holder.x > 0) {
                outRect.left = padding
            }
        }
    }, { holder, c ->
        if (color != 0) {
            // A color of 0 turns the drawing off, while the offsets still apply.
            if (holder.orientation == VERTICAL) {
                if (holder.y > 0) {
                    // The filled band covers exactly the gap made by the offset: it ends at the
                    // item's top and starts padding above it (padding 8 and top 100 give 92..100),
                    // across the parent's width inside its start and end padding.
                    c.drawRect(Rect(
                            holder.parent.paddingStart,
                            holder.itemView.top - padding,
                            holder.parent.measuredWidth - holder.parent.paddingEnd,
                            holder.itemView.top), Paint().apply {
                        // A new Paint is created for each band drawn.
                        this.color = color
                        style = Paint.Style.FILL
                    })
                }
            } else {
                if (holder.x > 0) {
                    // Horizontal mirror: the band runs from padding left of the item to its left
                    // edge, over the parent's height inside its top and bottom padding.
                    c.drawRect(Rect(
                            holder.itemView.left - padding,
                            holder.parent.paddingTop,
                            holder.itemView.left,
                            holder.parent.measuredHeight - holder.parent.paddingBottom), Paint().apply {
                        this.color = color
                        style = Paint.Style.FILL
                    })
                }
            }
        }
    })
}

//  Set ItemDecoration to outside of the item.
//  Puts [padding] before the first and after the last row (or column).
fun RecyclerView.addOutsideItemDecoration(
        padding: Int,
        ignore: (Int) -> Boolean = { false }
) {
    // Only the sides facing the ends get padding: top when holder.y is 0, bottom when it equals
    // yCount - 1; with yCount 1 a single item receives both. The draw callback does nothing.
    addItemDecoration(ignore, { holder, outRect ->
        if (holder.orientation == VERTICAL) {
            if (holder.y == 0) {
                outRect.top = padding
            }
            if (holder.y == holder.yCount - 1) {
                outRect.bottom = padding
            }
        } else {
            if (holder.x == 0) {
                outRect.left = padding
            }
            if (holder.x == holder.xCount - 1) {
                outRect.right = padding
            }
        }
    }, { _, _ -> })
}

//  Fill the free space and margins of the items.
fun RecyclerView.addSpreadInsideItemDecoration() {
    // Any other layout manager, or none at all, makes this throw IllegalArgumentException before a
    // decoration is added.
    if (layoutManager !is GridLayoutManager && layoutManager !is StaggeredGridLayoutManager) {
        throw IllegalArgumentException()
    }
    addItemDecoration(
            { false }, { holder, outRect ->
        if (holder.orientation == VERTICAL) {
            val usedWidth = holder.parent.measuredWidth - holder.parent.paddingStart - holder.parent.paddingEnd
            // Each span's share of the content width, rounded down by integer division.
            val flexSize = usedWidth / holder.spanCount
            val originWidth = when (holder.itemView.layoutParams.width) {
                ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    if (holder.itemView.measuredWidth == 0) {
                        // Both specs 0 mean an unspecified size, so an unmeasured view reports its
                        // natural width.
                        holder.itemView.measure(0, 0)
                    }
                    holder.itemView.measuredWidth
                }
                ViewGroup.LayoutParams.MATCH_PARENT -> {
                    flexSize
                }
                else -> {
                    holder.itemView.layoutParams.width
                }
            }
            // No offsets when the item already fills its share or its width is unknown;
            // MATCH_PARENT sets originWidth to flexSize and so always stops here.
            if (flexSize <= originWidth || originWidth <= 0) {
                return@addItemDecoration
            }
            // margin is the equal gap left between items once all spanCount items sit side by
            // side; coerceAtLeast(1) keeps spanCount 1 from dividing by zero. Example: usedWidth
            // 300, spanCount 3 and originWidth 80 give flexSize 100, margin 30 and dif 20.
            val margin = (usedWidth - holder.spanCount * originWidth) / (holder.spanCount - 1).coerceAtLeast(1)
            val dif = flexSize - originWidth
            // In the example, holder.x 0 takes right 20, so the item sits flush left at 0..80.
            if (holder.x == 0) {
                outRect.left = 0
                outRect.right = dif
                return@addItemDecoration
            }
            // When xCount is 3, holder.x 2 takes left 20 and sits flush right at 220..300.
            if (holder.x == holder.xCount - 1) {
                outRect.left = dif
                outRect.right = 0
                return@addItemDecoration
            }
            // Middle items shift so every gap equals margin: holder.x 1 gives left 30 - 20 = 10
            // and right 40 - 30 = 10, placing it at 110..190 with 30 on either side.
            outRect.left = holder.x * margin - holder.x * dif
            outRect.right = (holder.x + 1) * dif - margin * holder.x
        } else if (holder.orientation == HORIZONTAL) {
            // Mirror of the vertical branch, using height, top, bottom and holder.y in place of
            // width, left, right and holder.x.
            val usedHeight = holder.parent.measuredHeight - holder.parent.paddingTop - holder.parent.paddingBottom
            val flexSize = usedHeight / holder.spanCount
            val originHeight = when (holder.itemView.layoutParams.height) {
                ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    if (holder.itemView.measuredHeight == 0) {
                        holder.itemView.measure(0, 0)
                    }
                    holder.itemView.measuredHeight
                }
                ViewGroup.LayoutParams.MATCH_PARENT -> {
                    flexSize
                }
                else -> {
                    holder.itemView.layoutParams.height
                }
            }
            if (flexSize <= originHeight || originHeight <= 0) {
                return@addItemDecoration
            }
            val margin = (usedHeight - holder.spanCount * originHeight) / (holder.spanCount - 1).coerceAtLeast(1)
            val dif = flexSize - originHeight
            if (holder.y == 0) {
                outRect.top = 0
                outRect.bottom = dif
                return@addItemDecoration
            }
            if (holder.y == holder.yCount - 1) {
                outRect.top = dif
                outRect.bottom = 0
                return@addItemDecoration
            }
            outRect.top = holder.y * margin - holder.y * dif
            outRect.bottom = (holder.y + 1) * dif - margin * holder.y
        }
    }, { _, _ -> })
}
