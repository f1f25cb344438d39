/*
 * Extension helpers for Android views: throttled clicks, key-up listeners, single-side access to
 * compound drawables, showing and hiding the keyboard, letting a scrollable EditText keep its
 * scroll gestures, typeface style toggles and state-based colors and drawables. Each listener
 * helper calls a setOn…Listener method, so it replaces any listener of that kind already on the
 * view, and two key helpers on one view do not combine. The four drawable properties read the
 * current compoundDrawables and write all four back, changing only one side. singleClick goes
 * through setOnNoDoubleClickListener with its 100 ms default.
 */
package io.bridge

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * @param interval Unit: ms
 * @param listener Input View
 */
inline fun <reified T : View> T.setOnNoDoubleClickListener(interval: Long = 100L, crossinline listener: (T) -> Unit) {
    // Each call keeps its own timestamp, captured by the click lambda; it starts at 0, so the
    // first click always passes.
    var old = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Only accepted clicks update old, so with interval 100, clicks at 1000, 1050 and 1120 ms
        // fire at 1000 and 1120 only.
        if (now - old > interval) {
            old = now
            // it is the receiver view, so the cast to T holds.
            listener(it as T)
        }
    }
}

inline fun View.setOnKeyActionUpListener(code: Int, crossinline listener: () -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        val matched = (code == keyCode) && (event.action == KeyEvent.ACTION_UP)
        if (matched) listener()
        // The result is only true for the matching key-up, so the key-down of the same key and all
        // other keys pass on to normal handling.
        matched
    }
}

inline var TextView.leftDrawable: Drawable?
    get() = compoundDrawables.getOrNull(0)
    set(value) {
        // setCompoundDrawables uses each drawable's current bounds, so a new drawable needs
        // setBounds before it is assigned here.
        setCompoundDrawables(
            value,
            compoundDrawables.getOrNull(1),
            compoundDrawables.getOrNull(2),
            compoundDrawables.getOrNull(3)
        )
    }

inline var TextView.topDrawable: Drawable?
    get() = compoundDrawables.getOrNull(1)
    set(value) {
        setCompoundDrawables(
            compoundDrawables.getOrNull(0),
            value,
            compoundDrawables.getOrNull(2),
            compoundDrawables.getOrNull(3)
        )
    }

inline var TextView.rightDrawable: Drawable?
    get() = compoundDrawables.getOrNull(2)
    set(value) {
        setCompoundDrawables(
            compoundDrawables.getOrNull(0),
            compoundDrawables.getOrNull(1),
            value,
            compoundDrawables.getOrNull(3)
        )
    }

inline var TextView.bottomDrawable: Drawable?
    get() = compoundDrawables.getOrNull(3)
    set(value) {
        setCompoundDrawables(
            compoundDrawables.getOrNull(0),
            compoundDrawables.getOrNull(1),
            compoundDrawables.getOrNull(2),
            value
        )
    }

fun EditText.setSelectionText(text: CharSequence?) {
    setText(text)
    // Puts the cursor after the last character; null text leaves an empty field and the cursor at
    // 0.
    setSelection(getText().length)
}

inline fun EditText.requestDisallowInterceptTouchEvent() {
    setOnTouchListener { v, event ->
        if (this.height <= 0) return@setOnTouchListener false
        if (this.text.isNullOrEmpty()) return@setOnTouchListener false
        val parent = this.parent ?: let { return@setOnTouchListener false }
        // Continues only when the laid-out text is taller than the content area, e.g. height 200
        // with 10 + 10 padding leaves 180, so a text layout of 300 can scroll.
        if (this.layout.height <= (this.height - this.paddingTop - this.paddingBottom))
            return@setOnTouchListener false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from taking the gesture, so moves reach the EditText and scroll
                // its text.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                // Lets the parent intercept touches again once the finger lifts.
                parent.requestDisallowInterceptTouchEvent(false)
                this.performClick()
            }
            else -> {

            }
        }
        // Returning false lets the EditText still handle every event itself.
        return@setOnTouchListener false
    }
}

fun EditText.showSoftInput() {
    // Request Focus
    this.isFocusable = true
    // The view has to be focusable and focused before the input method will show for it.
    this.isFocusableInTouchMode = true
    this.requestFocus()
    ContextCompat.getSystemService(this.context, InputMethodManager::class.java)
        ?.showSoftInput(
            this,
            0
        )
}

fun EditText.hideSoftInput() {
    ContextCompat.getSystemService(this.context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(
            this.windowToken, 0
        )
}

inline fun RecyclerView.removeAllItemDecoration() {
    while (itemDecorationCount > 0) {
        // Each removal shifts the rest down, so index 0 is removed until the count reaches 0.
        removeItemDecorationAt(0)
    }
}

inline var TextView.isBold: Boolean
    get() = typeface.isBold
    set(value) {
        // A null family makes Android use its default typeface for the style, so any custom font
        // is dropped; false sets NORMAL, which also clears italic.
        if (value) setTypeface(null, Typeface.BOLD)
        else setTypeface(null, Typeface.NORMAL)
    }

inline var TextView.isItalic: Boolean
    get() = typeface.isItalic
    set(value) {
        if (value) setTypeface(null, Typeface.ITALIC)
        else setTypeface(null, Typeface.NORMAL)
    }

inline var TextView.isBoldItalic: Boolean
    get() = (typeface.isBold && typeface.isItalic)
    set(value) {
        if (value) setTypeface(null, Typeface.BOLD_ITALIC)
        else setTypeface(null, Typeface.NORMAL)
    }

/**
 * ColorStateList takes the first entry whose state matches, so list the most specific states
 * first; a negative id such as -android.R.attr.state_pressed matches when that state is off.
 */
fun TextView.setStateTextColor(vararg state: Pair<Int, Int>) {
    val generateStateList = ArrayList<IntArray>()
    val generateColorList = ArrayList<Int>()
    state.forEach {
        generateStateList.add(intArrayOf(it.first))
        generateColorList.add(it.second)
    }
    setTextColor(ColorStateList(generateStateList.toTypedArray(), generateColorList.toIntArray()))
}

fun ImageView.setStateImageDrawable(vararg state: Pair<Int, Drawable>) {
    // StateListDrawable also checks states in the order they are added.
    val stateListDrawable = StateListDrawable()
    state.forEach {
        stateListDrawable.addState(intArrayOf(it.first), it.second)
    }
    setImageDrawable(stateListDrawable)
}

fun CheckBox.setStateButtonDrawable(vararg state: Pair<Int, Drawable>) {
    val stateListDrawable = StateListDrawable()
    state.forEach {
        stateListDrawable.addState(intArrayOf(it.first), it.second)
    }
    setButtonDrawable(stateListDrawable)
}

fun View.setBackground(vararg state: Pair<Int, Drawable>) {
    val stateListDrawable = StateListDrawable()
    state.forEach {
        stateListDrawable.addState(intArrayOf(it.first), it.second)
    }
    background = stateListDrawable
}

fun TextView.setStateLeftDrawable(vararg state: Pair<Int, Drawable>) {
    val stateListDrawable = StateListDrawable()
    state.forEach {
        stateListDrawable.addState(intArrayOf(it.first), it.second)
    }
    leftDrawable = stateListDrawable
}

/**
 * Same as setOnKeyActionUpListener with KEYCODE_ENTER, but not inline.
 */
fun View.setOnEnterActionUpListener(listener: () -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        val matched = (KeyEvent.KEYCODE_ENTER == keyCode) && (event.action == KeyEvent.ACTION_UP)
        if (matched) listener()
        matched
    }
}

fun View.singleClick(block: (View) -> Unit) = setOnNoDoubleClickListener { block(it) }
