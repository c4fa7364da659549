/*
 * Shows an integer between plus and minus buttons from an inflated layout and steps it by one
 * within bounds read from XML. The block given to selectedNumber's delegate writes each value into
 * the number text. A text watcher on that text parses it and passes it to the single number-change
 * listener. Changes therefore reach the listener through the text, not directly. StepSavedState
 * carries the value across saved instance state.
 */
package com.welravia.mainapp.core.view

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.src.R

class StepNumberPickerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var containerWidth = 0
    private var numberWidth = 0
    private var allowNegative = false
    private var maxNumber = 0
    private var minNumber = 0
    private var textColor = 0

    var selectedNumber: Int by observableDidSet(0) {
        findViewById<TextView>(ViewIds.numberText).text = selectedNumber.toString()
    }

    private var numberChangeListener: (Int) -> Unit = {
        /* no-op */
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StepNumberPickerView, 0, 0).apply {
            try {
                // -1 marks an absent width; initViews overrides layout widths only for values of 0
                // or more.
                containerWidth = getDimensionPixelSize(5, -1)
                numberWidth = getDimensionPixelSize(4, -1)
                allowNegative = getBoolean(2, false)
                maxNumber = getInt(0, Int.MAX_VALUE)
                // With these defaults the strict comparisons in the step methods keep
                // selectedNumber within [minNumber, maxNumber] without overflowing.
                minNumber = getInt(1, Int.MIN_VALUE + 1)
                textColor = getColor(3, Color.BLACK)
            } finally {
                recycle()
            }
        }

        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.number_picker, this)

        findViewById<TextView>(ViewIds.plusButton).setOnClickListener(::incrementNumber)
        findViewById<TextView>(ViewIds.minusButton).setOnClickListener(::decrementNumber)
        findViewById<TextView>(ViewIds.numberText).setTextColor(textColor)
        // Empty or non-numeric text is reported as 0; numberChangeListener is read at call time,
        // so a listener set later is still used.
        findViewById<TextView>(ViewIds.numberText).addTextChangedListener(TextWatcherAdapter { s -> numberChangeListener(s.toString().toIntOrNull() ?: 0) })
        if (numberWidth >= 0) {
            val params = findViewById<TextView>(ViewIds.numberText).layoutParams
            params.width = numberWidth
            findViewById<TextView>(ViewIds.numberText).layoutParams = params
        }
        if (containerWidth >= 0) {
            val params = findViewById<LinearLayout>(ViewIds.numberContainer).layoutParams
            params.width = containerWidth
            findViewById<LinearLayout>(ViewIds.numberContainer).layoutParams = params
        }
    }

    private fun incrementNumber(view: View) {
        // Strict less-than caps the result at maxNumber; with max 5 and value 5 nothing changes.
        if (selectedNumber < maxNumber) {
            selectedNumber++
        }
    }

    private fun decrementNumber(view: View) {
        // Both tests must pass. Example: min -3, value 0 stays 0 without allowNegative; with it,
        // the value steps down to -3 and stops.
        if ((allowNegative || selectedNumber > 0) && selectedNumber > minNumber) {
            selectedNumber--
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is StepSavedState) {
            // Assigning through the delegate rewrites the number text with the restored value.
            selectedNumber = state.selectedNumber
            super.onRestoreInstanceState(state.getSuperState())
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return StepSavedState(super.onSaveInstanceState() ?: View.BaseSavedState.EMPTY_STATE).apply {
            selectedNumber = this@StepNumberPickerView.selectedNumber
        }
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Only the step buttons follow the flag; the number text is untouched.
        findViewById<TextView>(ViewIds.plusButton).isClickable = clickable
        findViewById<TextView>(ViewIds.minusButton).isClickable = clickable
    }

    /**
     * Replaces the only listener; the default does nothing.
     */
    fun setOnNumberChangeListener(listener: (Int) -> Unit) {
        this.numberChangeListener = listener
    }

    private class StepSavedState : View.BaseSavedState {
        var selectedNumber = 0

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            selectedNumber = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedNumber)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StepSavedState> = object : Parcelable.Creator<StepSavedState> {
                override fun createFromParcel(parcel: Parcel): StepSavedState = StepSavedState(parcel)
                override fun newArray(size: Int): Array<StepSavedState?> = arrayOfNulls(size)
            }
        }
    }
}
