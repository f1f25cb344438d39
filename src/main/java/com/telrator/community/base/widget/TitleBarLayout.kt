/*
 * Builds a title bar from four views it creates itself: a centered title, a back icon at the
 * start, a horizontal menu row at the end and a bottom divider line, all styled from XML
 * attributes. Any other child added to the bar, such as views declared inside it in a layout, is
 * moved into the menu row by the addView override, so those views line up one after another at the
 * end. The back icon is added only when enabled, and the divider can be toggled later through
 * showLine.
 */
package com.telrator.community.base.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID

import com.telrator.community.base.R

import io.bridge.px

//自定义标题栏
class TitleBarLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    //标题 返回键 分割线 菜单 下划线
    private val mTitleView = TextView(context)
    private val mBackView = ImageView(context)

    private val mMenuLayout = LinearLayout(context)

    private val mLine = View(context)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout)
        // Without a tbl_title attribute, the title shows the simple class name of the context,
        // such as the hosting activity's class name.
        val title = ta.getString(R.styleable.TitleBarLayout_tbl_title) ?: context.javaClass.simpleName
        val titleColor = ta.getColor(R.styleable.TitleBarLayout_tbl_title_color,Color.parseColor("#000000"))
        val lineColor = ta.getColor(R.styleable.TitleBarLayout_tbl_line_color,Color.parseColor("#f5f5f5"))
        val showLine = ta.getBoolean(R.styleable.TitleBarLayout_tbl_show_line,true)
        val showBack = ta.getBoolean(R.styleable.TitleBarLayout_tbl_show_back,true)
        ta.recycle()

        // The back click is wired only when the context is itself an Activity, and it then goes
        // through the activity's onBackPressedDispatcher.
        if(context is Activity){
            mBackView.setOnClickListener {
                (context as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            }
        }

        mTitleView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = PARENT_ID;endToEnd = PARENT_ID;topToTop = PARENT_ID;bottomToBottom = PARENT_ID
        }
        mTitleView.text = title
        // This setter reads the value as sp.
        mTitleView.textSize = 16F
        mTitleView.setTextColor(titleColor)
        mTitleView.paint.isFakeBoldText = true

        mBackView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = PARENT_ID;topToTop = PARENT_ID;bottomToBottom = PARENT_ID
        }
        mBackView.setImageResource(R.drawable.base_ic_back)
        mBackView.imageTintList = ColorStateList.valueOf(titleColor)

        mMenuLayout.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            endToEnd = PARENT_ID;topToTop = PARENT_ID;bottomToBottom = PARENT_ID
        }

        // A MATCH_CONSTRAINT width with start and end constraints stretches the line across the full
        // bar, 1.px tall, at the bottom.
        mLine.layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT,1.px).apply {
            startToStart = PARENT_ID;endToEnd = PARENT_ID;bottomToBottom = PARENT_ID
        }
        mLine.background = ColorDrawable(lineColor)
        mLine.visibility = if(showLine) VISIBLE else GONE

        mMenuLayout.orientation = LinearLayout.HORIZONTAL
        mBackView.setPadding(15.px,0,0,0)
        mMenuLayout.setPadding(0,0,15.px,0)

        addView(mTitleView)
        // With tbl_show_back false, the back view is never added, so it takes no space.
        if(showBack){
            addView(mBackView)
        }
        addView(mMenuLayout)
        addView(mLine)
    }

    /**
     * A null text leaves the title empty.
     */
    fun updateText(text:String?){
        mTitleView.text = text
    }

    //设置下划线是否可见
    fun showLine(isVisible: Boolean){
        // Returns early when the line is already in the requested state.
        if ((mLine.visibility == VISIBLE) == isVisible)return
        mLine.visibility = if (isVisible){
            VISIBLE
        }else{
            GONE
        }
    }

    /**
     * All ViewGroup addView overloads end here. The four own views keep their index, while
     * anything else is appended to the menu row and its index is ignored.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if(child == mLine || child == mBackView || child == mMenuLayout || child == mTitleView){
            super.addView(child, index, params)
        }else{
            mMenuLayout.addView(child,params)
        }
    }
}
