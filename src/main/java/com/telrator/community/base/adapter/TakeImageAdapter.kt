/*
 * Provides the single take-picture cell that follows the image list. itemCount holds zero or one
 * item and starts at one. refresh switches between the two and reports the insert or removal at
 * position 0. It ignores a count equal to the current one, so no duplicate notification is sent.
 * Each bind sets the tap to call onTakePicture, shows tips only when non-empty, and paints a
 * rounded background in backgroundColor.
 */
package com.telrator.community.base.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telrator.community.base.databinding.AdapterTakeImageBinding
import com.telrator.community.base.util.ShapeDrawableBuilder
import io.bridge.px
import io.bridge.layoutInflater
import io.bridge.setOnNoDoubleClickListener

/**
 *  拍照获取图片适配器
 * */
internal class TakeImageAdapter(
    private val backgroundColor: Int = Color.parseColor("#FFF7F7F7"),
    private val tips: String? = null,
    private val onTakePicture: () -> Unit
) : RecyclerView.Adapter<TakeImageAdapter.ViewHolder>() {

    /**
     * This is updated before notifying, because RecyclerView reads getItemCount during the notify
     * call and must already see the new size.
     */
    private var itemCount = 1

    internal fun refresh(count: Int) {
        if (itemCount == count) {
            return
        }
        itemCount = count
        // A count other than 0 or 1 updates itemCount without notifying.
        if (count == 1) {
            notifyItemInserted(0)
        } else if (count == 0) {
            notifyItemRemoved(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterTakeImageBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
    }

    override fun getItemCount(): Int = itemCount


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind()
    }

    inner class ViewHolder(val viewBinding: AdapterTakeImageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBind() {
            viewBinding.apply {
                root.setOnNoDoubleClickListener {
                    onTakePicture()
                }
                // Null and empty tips both hide the text view.
                tvTips.isVisible = !tips.isNullOrEmpty()
                tvTips.text = tips
                // A new drawable is built on every bind, with 11px corners converted by px.
                root.background = ShapeDrawableBuilder {
                    color(backgroundColor)
                    corners(11.px)
                }.build()
            }
        }

    }
}
