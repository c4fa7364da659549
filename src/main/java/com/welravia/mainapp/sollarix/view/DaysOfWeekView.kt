/*
 * Builds a horizontal row of clickable day labels and keeps it in step with a DaysOfWeek
 * selection. Styled attributes supply the item look, with built-in fallbacks. initViews creates
 * one label per index from WeekDays.getDays() and tags each label with its day bit. Clicks toggle
 * that bit and report the selection through onDaysSelectionChanged, while setDaysOfWeek pushes an
 * outside selection to every label. A parcelable SavedState carries the selection across
 * configuration changes.
 */
package com.welravia.mainapp.sollarix.view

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
import androidx.core.view.children
import com.welravia.mainapp.sollarix.model.DaysOfWeek
import com.welravia.src.R

class DaysOfWeekView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener {

    private var daysOfWeek = DaysOfWeek()

    private var itemBackground: Drawable? = null
    private var itemTextColor: ColorStateList? = null
    private var itemTextSize = 0

    private var itemMinWidth = 0
    private var itemSpacing = 0

    var onDaysSelectionChanged: ((DaysOfWeek) -> Unit)? = null

    init {
        // Attributes are read by position in the DaysOfWeekView styleable. A size of 0 means unset
        // and keeps the defaults used in initViews.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DaysOfWeekView, 0, 0)
        try {
            itemBackground = ta.getDrawable(0)
            itemTextColor = ta.getColorStateList(3)
            itemTextSize = ta.getDimensionPixelSize(4, 0)
            itemMinWidth = ta.getDimensionPixelSize(2, 0)
            itemSpacing = ta.getDimensionPixelSize(1, 0)
        } finally {
            ta.recycle()
        }
        initViews()
    }

    private fun initViews() {
        removeAllViews()
        for (dayIndex in WeekDays.getDays()) {
            val v = TextView(ContextThemeWrapper(context, R.style.NormalTextStyle))
            // A width of 0 means match-constraint in ConstraintLayout, so without a minimum width
            // the spread chain sizes the labels to share the row.
            v.layoutParams = LayoutParams(if (itemMinWidth <= 0) 0 else itemMinWidth, LayoutParams.WRAP_CONTENT)
            v.background = itemBackground ?: ContextCompat.getDrawable(v.context, R.drawable.selector_view_bg)
            v.setTextColor(itemTextColor ?: ContextCompat.getColorStateList(v.context, R.color.selector_view_text_color))
            v.setLines(1)
            if (itemTextSize > 0) {
                v.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize.toFloat())
            }
            v.gravity = Gravity.CENTER
            v.isClickable = true
            v.isFocusable = true
            v.id = View.generateViewId()
            val day = dayIndexToBit(dayIndex)
            v.text = DaysOfWeek.dayLabel(day)
            v.isSelected = daysOfWeek.isSelected(day)
            // onClick and setDaysOfWeek read this bit back from the tag, so every label must carry
            // an Int tag.
            v.tag = day
            v.setOnClickListener(this)
            addView(v, dayIndex)
        }
        val set = ConstraintSet()
        set.clone(this)
        // The chain follows child order, so it links the labels left to right in the order they
        // were added.
        set.createHorizontalChain(
            ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
            children.map { it.id }.toList().toIntArray(), null, ConstraintSet.CHAIN_SPREAD
        )
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            set.connect(v.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // Every label except the last gets right spacing, so no gap is left at the end of the
            // row. With itemSpacing 8 and n days, n-1 margins of 8 px are set.
            val nd = WeekDays.getDays().size - 1
            if ((i != nd) && (itemSpacing > 0)) {
                set.setMargin(v.id, ConstraintSet.RIGHT, itemSpacing)
            }
        }
        set.applyTo(this)
    }

    // Maps a position in the row to the bit flag of its day.
    private fun dayIndexToBit(dayIndex: Int): Int {
        // Each of the seven accepted indices yields a distinct single bit. Any other index throws
        // IllegalArgumentException.
        return when (dayIndex) {
            0 -> 32
            1 -> 16
            2 -> 8
            3 -> 4
            4 -> 2
            5 -> 1
            6 -> 64
            else -> throw IllegalArgumentException("Wrong day index: $dayIndex")
        }
    }

    override fun onClick(v: View) {
        // Clicks on a disabled view change nothing and notify no listener.
        if (isEnabled) {
            val day = v.tag as Int
            daysOfWeek.toggle(day)
            v.isSelected = !v.isSelected
            onDaysSelectionChanged?.invoke(daysOfWeek)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            // The selection is applied before the superclass restores its own state. A null
            // selection leaves the current one in place.
            state.getDaysOfWeek()?.let { setDaysOfWeek(it) }
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // BaseSavedState needs a non-null parent state, so EMPTY_STATE is used in its place when
        // the superclass returns null.
        val superState = super.onSaveInstanceState() ?: View.BaseSavedState.EMPTY_STATE
        val ss = SavedState(superState)
        ss.setDaysOfWeek(daysOfWeek)
        return ss
    }

    fun setDaysOfWeek(daysOfWeek: DaysOfWeek) {
        // The given object is stored as is. The labels are not rebuilt; each one is re-selected
        // from its tag bit.
        this.daysOfWeek = daysOfWeek
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            val dayBit = v.tag as Int
            v.isSelected = daysOfWeek.isSelected(dayBit)
        }
    }

    private class SavedState : BaseSavedState {
        private var daysOfWeek: DaysOfWeek? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            // Reads the selection after the superclass fields, in the same order writeToParcel
            // writes it.
            daysOfWeek = parcel.readParcelable(DaysOfWeek::class.java.classLoader)
        }

        fun setDaysOfWeek(daysOfWeek: DaysOfWeek?) {
            this.daysOfWeek = daysOfWeek
        }

        fun getDaysOfWeek(): DaysOfWeek? = daysOfWeek

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(daysOfWeek, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState>{
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(
                    parcel
                )
                override fun newArray(size: Int): Array<SavedState?>  = arrayOfNulls(size)
            }
        }

    }

}
