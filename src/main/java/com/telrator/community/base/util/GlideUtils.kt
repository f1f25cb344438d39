/*
 * ImageView extensions that load a URL through Glide, center-cropped to the view, plus a shortcut
 * loading one fixed sample image.
 */
package com.telrator.community.base.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

fun ImageView.load(url: String?) {
    Glide.with(context)
        .load(url)
        .transform(CenterCrop())
        .into(this)
}

fun ImageView.loadTestUrl() = load(
    "https://lmg.jj20.com/up/allimg/1112/112GPR626/1Q12FR626-9-1200.jpg"
)
