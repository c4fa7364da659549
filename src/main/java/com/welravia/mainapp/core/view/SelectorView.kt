/*
 * Builds a row of selectable text items inside a ConstraintLayout from a text array read from XML
 * or passed to setEntries, and marks at most one child as selected. rebuildViews turns each entry
 * into a child TextView tagged with its index. onClick reads that tag back, moves the selection
 * through setSelectedIndex and then notifies onItemSelectedListener. selectedIndex is kept across
 * rebuilds and is saved and restored through SelectorSavedState.
 */
package com.welravia.mainapp.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.welravia.mainapp.AttributeIds
import com.welravia.src.R

class SelectorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener {
    /**
     * Each rebuild makes one child per entry, in order, so a child's position equals its entry
     * index.
     */
    private var entries: Array<CharSequence> = arrayOf()

    private var itemBackground: Drawable? = null
    private var itemTextColor: ColorStateList? = null
    /**
     * Zero in itemTextSize or itemWidth means the attribute was absent; rebuildViews then keeps
     * the style's text size or uses WRAP_CONTENT (-2) width.
     */
    private var itemTextSize = 0
    private var itemWidth = 0
    /**
     * Not clamped to the entries, so an out-of-range value leaves no child selected.
     */
    private var selectedIndex = 0

    var onItemSelectedListener: ((Int) -> Unit)? = null

    init {
        // The numbers are positions in AttributeIds.frameAttrs; recycle in finally releases the
        // TypedArray even if a getter throws.
        context.obtainStyledAttributes(attrs, AttributeIds.frameAttrs, 0, 0).apply {
            try {
                entries = getTextArray(0) ?: arrayOf()
                itemBackground = getDrawable(1)
                itemTextColor = getColorStateList(4)
                itemTextSize = getDimensionPixelSize(5, 0)
                itemWidth = getDimensionPixelSize(2, 0)
                selectedIndex = getInt(3, 0)
            } finally {
                recycle()
            }
        }

        rebuildViews()
    }

    private fun rebuildViews() {
        // Clearing first lets setEntries rebuild without duplicating items; an empty array leaves
        // no children.
        removeAllViews()

        entries.takeIf(Array<CharSequence>::isNotEmpty)?.forEachIndexed { index, text ->
            val innerView = TextView(ContextThemeWrapper(context, R.style.NormalTextStyle))
            innerView.layoutParams = ConstraintLayout.LayoutParams(if (itemWidth > 0) itemWidth else -2, -2)
            innerView.background = itemBackground ?: ContextCompat.getDrawable(innerView.context, R.drawable.selector_view_bg)
            innerView.setTextColor(itemTextColor ?: ContextCompat.getColorStateList(innerView.context, R.color.selector_view_text_color))
            if(itemTextSize > 0) {
                innerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize.toFloat())
            }

            innerView.apply {
                gravity = Gravity.CENTER
                setText(text)
                isClickable = true
                isFocusable = true
                // ConstraintSet.connect refers to views by id, so every child needs one.
                id = View.generateViewId()
                // onClick casts this tag back to Int, so it must stay an Int index.
                tag = index
            }.run {
                if(selectedIndex == index) {
                    isSelected = true
                }
                setOnClickListener(this@SelectorView)
                addView(this)
                // Constrain to the previous view with a margin so they don't collapse together
                if(index != 0) {
                    // Each item clones the current constraints, links its START to the END of the
                    // child at index - 1, and applies them back; the first child gets no
                    // horizontal link.
                    ConstraintSet().apply {
                        clone(this@SelectorView)

                        connect(id, ConstraintSet.START, this@SelectorView.getChildAt(index - 1).id, ConstraintSet.END, this@SelectorView.context.resources.getDimension(R.dimen.padding_x1).toInt())

                        applyTo(this@SelectorView)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        if(isEnabled) {
            // Example: with item 0 selected, tapping the third item passes tag 2, which deselects
            // child 0, selects child 2 and stores 2; the listener fires even if the tapped item
            // was already selected.
            setSelectedIndex(v.tag as Int)
            onItemSelectedListener?.invoke(selectedIndex)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SelectorSavedState) {
            setSelectedIndex(state.selectedIndex)
            super.onRestoreInstanceState(state.getSuperState())
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // super may return null, so EMPTY_STATE is used as the parent state.
        return SelectorSavedState(super.onSaveInstanceState() ?: View.BaseSavedState.EMPTY_STATE).apply {
            selectedIndex = this@SelectorView.selectedIndex
        }
    }

    /**
     * Only current children change; children built later by rebuildViews start clickable.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        (0 until childCount).forEach {
            getChildAt(it).isClickable = clickable
        }
    }

    fun setEntries(stringArray: Array<CharSequence>) {
        entries = stringArray
        rebuildViews()
    }

    /**
     * getChildAt returns null out of range, so flags change only on existing children while
     * selectedIndex is still stored.
     */
    fun setSelectedIndex(index: Int) {
        if(selectedIndex != index) {
            getChildAt(selectedIndex)?.run {
                isSelected = false
            }
            getChildAt(index)?.run {
                isSelected = true
            }
            selectedIndex = index
        }
    }

    /**
     * The Parcel constructor must read fields in the same order writeToParcel writes them.
     */
    private class SelectorSavedState : View.BaseSavedState {
        var selectedIndex: Int = 0

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            selectedIndex = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedIndex)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectorSavedState> = object : Parcelable.Creator<SelectorSavedState> {
                override fun createFromParcel(parcel: Parcel): SelectorSavedState = SelectorSavedState(parcel)
                override fun newArray(size: Int): Array<SelectorSavedState?> = arrayOfNulls(size)
            }
        }
    }
}
