/*
 * Draws a row of five selectable star images followed by a score label, both sized from XML
 * attributes. The count setter is the one place that moves the selection and the label together.
 * When the view is enabled, a tap on a star sets count to that star's position.
 */
package com.telrator.community.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.Color

import com.telrator.community.base.R

import io.bridge.px
import io.bridge.setStateImageDrawable
import io.bridge.toBitmapDrawable

//星级的控件
@SuppressLint("SetTextI18n")
class StarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    //选中个数
    var count = 0
        set(value) {
            // Setting count relabels the view as the value plus .0 and selects each star whose
            // index is below the value. For example, 3 gives "3.0" with stars 0 to 2 lit; a value
            // above 5 lights all stars, and one below 1 lights none. The label is the sixth child
            // and is skipped by the ImageView check.
            field = value
            mTextView.text = ("$field.0")
            for(i in 0 until childCount){
                val view = getChildAt(i)
                if (view is ImageView) {
                    view.isSelected = i < value
                }
            }
        }

    //展示当前分数的文本
    private lateinit var mTextView: TextView

    init {
        val defaultItemSize = 10f.px
        val defaultTextSize = 15f.px
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StarView)
        val itemSize = ta.getDimension(R.styleable.StarView_item_size,defaultItemSize)
        val textSize = ta.getDimension(R.styleable.StarView_android_textSize,defaultTextSize)
        ta.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        for (i in 0 until 5) {
            ImageView(context).also {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
                it.layoutParams = ViewGroup.LayoutParams(itemSize.toInt(), itemSize.toInt())
                it.setStateImageDrawable(
                    android.R.attr.state_selected to R.drawable.base_ic_star.toBitmapDrawable(),
                    -android.R.attr.state_selected to R.drawable.base_ic_star_gray.toBitmapDrawable()
                )
                addView(it)
                it.setOnClickListener {

                    // A disabled view ignores taps, though count can still be set from code.
                    if(!isEnabled) return@setOnClickListener

                    // Tapping the third star (i = 2) gives count 3 and the label "3.0".
                    count = i + 1
                    mTextView.text = ("$count.0")

                    for(index in 0 until childCount){
                        val view = getChildAt(index)
                        if (view is ImageView) {
                            view.isSelected = index <= i
                        }
                    }
                }
            }
        }
        mTextView = TextView(context).also {
            it.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                marginStart = 5.px
            }

            it.setTextColor(Color.parseColor("#FFFD6003"))
            // getDimension already returns pixels, so the size is applied in px.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
            it.text = "${count}.0"

            addView(it)
        }
    }
}
