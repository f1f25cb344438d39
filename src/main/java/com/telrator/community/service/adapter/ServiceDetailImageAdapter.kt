package com.telrator.community.service.adapter

import com.google.android.material.shape.ShapeAppearanceModel
import com.telrator.community.base.adapter.SimpleAdapter
import com.telrator.community.base.util.load
import com.telrator.community.service.databinding.AdapterServiceDetailImageBinding
import io.bridge.px

class ServiceDetailImageAdapter : SimpleAdapter<String, AdapterServiceDetailImageBinding>() {
    fun init(urls: String?) {
        // Expects comma-separated URLs; a null string submits a null list, which clears the
        // adapter.
        submitList(urls?.split(","))
    }

    override fun convert(
        holder: ViewHolder<AdapterServiceDetailImageBinding>,
        item: String
    ) {
        holder.viewBinding.root.load(item)

        // Only outer corners are rounded, so stacked images read as one card: a single image gets
        // all four corners, the first gets the top two, the last gets the bottom two and the middle
        // ones none.
        if (itemCount == 1) {
            holder.viewBinding.root.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(11f.px)
                .build()
        } else if (holder.layoutPosition == 0) {
            holder.viewBinding.root.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setTopLeftCornerSize(11f.px)
                .setTopRightCornerSize(11f.px)
                .build()
        } else if (holder.layoutPosition == itemCount - 1) {
            holder.viewBinding.root.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setBottomLeftCornerSize(11f.px)
                .setBottomRightCornerSize(11f.px)
                .build()
        } else {
            holder.viewBinding.root.shapeAppearanceModel = ShapeAppearanceModel.Builder().build()
        }
    }
}
