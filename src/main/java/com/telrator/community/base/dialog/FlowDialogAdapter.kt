/*
 * RecyclerView adapter that shows DialogEntity options as rounded toggle chips. Each row is a
 * FrameLayout wrapping a TextView whose text color and background follow its selected state.
 * Tapping a chip submits a new list copy with that item's flag flipped. DiffUtil then sees the
 * same id with a different flag and rebinds the row with a payload, so only the selection state is
 * refreshed.
 */
package com.telrator.community.base.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telrator.community.base.util.ShapeDrawableBuilder

import io.bridge.px
import io.bridge.setBackground
import io.bridge.setStateTextColor

internal class FlowDialogAdapter : ListAdapter<DialogEntity, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<DialogEntity>() {
    override fun areItemsTheSame(oldItem: DialogEntity, newItem: DialogEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DialogEntity, newItem: DialogEntity): Boolean {
        // Only the selection flag is compared, so a changed title alone would not trigger a
        // rebind.
        return oldItem.isSelected == newItem.isSelected
    }

    override fun getChangePayload(oldItem: DialogEntity, newItem: DialogEntity): Any? {
        // Any non-null payload makes the payload overload of onBindViewHolder receive a non-empty
        // list, which takes the selection-only branch.
        return "isSelected"
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val frameLayout = FrameLayout(parent.context)
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            textSize = 13f
            setPadding(7.px, 4.px, 7.px, 4.px)
            // Selected chips use blue text on a light fill, and unselected chips use black text
            // with a grey outline.
            setStateTextColor(
                android.R.attr.state_selected to Color.parseColor("#5590FE"),
                -android.R.attr.state_selected to Color.parseColor("#FF000000")
            )
            setBackground(
                android.R.attr.state_selected to ShapeDrawableBuilder().apply {
                    color(Color.parseColor("#F1F6FF"))
                    corners(17.px)
                }.build(),
                -android.R.attr.state_selected to ShapeDrawableBuilder().apply {
                    corners(17.px)
                    stroke(1.px, Color.parseColor("#FF979797"))
                }.build(),
            )
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = 15.px
                bottomMargin = 12.px
            }
        }
        frameLayout.addView(textView)
        return object : RecyclerView.ViewHolder(frameLayout) {}
    }

    // Binding happens in the payload overload below.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        var frameLayout = holder.itemView as FrameLayout
        var textView = frameLayout.getChildAt(0) as TextView
        val data = getItem(position)
        // Replaces the item at this position with a copy whose flag is flipped and submits the new
        // list, so DiffUtil dispatches the change.
        textView.setOnClickListener {
            submitList(currentList.toMutableList().apply {
                set(position, data.copy(isSelected = !data.isSelected))
            })
        }
        // Empty payloads mean a full bind of a new or recycled view, so the title is set as well;
        // a payload means only the flag changed.
        if (payloads.isEmpty()) {
            textView.text = data.title
            textView.isSelected = data.isSelected
        } else {
            textView.isSelected = data.isSelected
        }
    }
}
