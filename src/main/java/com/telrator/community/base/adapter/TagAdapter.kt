/*
 * Shows strings as rounded tag chips. Each chip is a TextView inside its own FrameLayout, so the
 * margins on its FrameLayout.LayoutParams take effect inside that wrapper. All styling comes from
 * constructor parameters, with pixel defaults converted by px. It is applied once when a holder is
 * created, and binding only sets the text. The diff treats equal strings as the same item and
 * never reports changed contents, so only inserts, removals and moves are dispatched.
 */
package com.telrator.community.base.adapter

import android.graphics.Color
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrator.community.base.util.ShapeDrawableBuilder
import io.bridge.px

/**
 * 标签适配器
 * */
class TagAdapter(
    private val backgroundColor: Int = Color.parseColor("#FFF5F5F5"),
    private val corners: Int = 4.px,
    private val textSize: Float = 11f,
    private val textColor: Int = Color.parseColor("#FF666666"),
    private val marginEnd: Int = 7.px,
    private val marginBottom: Int = 7.px,
    private val padding: Rect = Rect(7.px, 1.px, 7.px, 1.px)
) : ListAdapter<String, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    /**
     * Items matched by areItemsTheSame are equal strings, so their contents can't differ.
     */
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = true
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = FrameLayout(parent.context)
        val view = TextView(parent.context).apply {
            setTextColor(textColor)
            // The qualifier passes the adapter's textSize rather than the TextView's own.
            // setTextSize(float) reads the value as sp, so 11f means 11sp.
            setTextSize(this@TagAdapter.textSize)
            setPadding(padding.left, padding.top, padding.right, padding.bottom)
            background = ShapeDrawableBuilder {
                corners(corners)
                color(backgroundColor)
            }.build()
            // Each tag is sized to its text plus padding.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                // The qualifier is needed because LayoutParams has its own marginEnd property.
                marginEnd = this@TagAdapter.marginEnd
                bottomMargin = marginBottom
            }
        }
        layout.addView(view)
        return object : RecyclerView.ViewHolder(layout) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layout = holder.itemView as FrameLayout
        // Child 0 is always the TextView added in onCreateViewHolder.
        val textView = layout.getChildAt(0) as TextView
        textView.text = getItem(position)
    }

}
