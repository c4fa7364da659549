/*
 * Shows a row of weekday labels above a row of day-number chips that begin at startDay. Its XML
 * attributes are read once in init. rebuildChips matches the child count to numberOfDays, then
 * sets every label and chip: text, size, colours, checkability and listeners. Each setter reruns
 * it only when the value changes. A checked chip reports its own date through
 * onDaySelectedListener, and an empty group selection reports null. selectDay and setAvailableDays
 * find a chip by the distance in days from startDay.
 */
package com.welravia.mainapp.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.daysBetween
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.src.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

class DayPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val viewCache = mutableMapOf<Int, View>()
    private var singleSelection: Boolean = false
    /**
     * This default stays only when the attribute is absent, since init overwrites it.
     */
    private var numberOfDays: Int = 7
    private var startDay: Date = Date()
    private var selectable: Boolean = true
    /**
     * Used as both width and height of each chip and as the width of each label, so labels line up
     * over chips.
     */
    private var dayWidth: Int = 0
    private var chipSpacing: Int = 0
    private var chipBackgroundColors: ColorStateList? = null
    private var textColors: ColorStateList? = null
    private var labelTextColor: Int = 0
    /**
     * Called with the date of a newly checked chip, or with null when the group reports that
     * nothing is checked.
     */
    var onDaySelectedListener: ((Date?) -> Unit)? = null

    init {
        inflate(context, R.layout.day_picker_view, this)

        context.obtainStyledAttributes(attrs, R.styleable.DayPickerView, defStyle, 0).apply {
            // The indices are positions in R.styleable.DayPickerView, so reordering its attributes
            // changes which attribute each call reads.
            numberOfDays = getInteger(5, 7)
            selectable = getBoolean(6, true)
            singleSelection = getBoolean(7, false)
            dayWidth = getDimensionPixelSize(2, 0)
            chipSpacing = getDimensionPixelSize(3, 0)
            chipBackgroundColors = getColorStateList(0)
            textColors = getColorStateList(4)
            // The attribute holds a colour resource id, resolved here to a colour int, with black
            // as the fallback.
            labelTextColor = ContextCompat.getColor(context, getResourceId(1, android.R.color.black))
            recycle()
        }

        // Builds the chips the first time with the values read from the attributes.
        rebuildChips()
    }

    private fun rebuildChips() {
        // Adds label and chip pairs until there are numberOfDays chips. Existing views are reused,
        // and lowering numberOfDays clears them all before the pairs are added again.
        while (findCachedView<ChipGroup>(ViewIds.dayOfWeekChipContainer).childCount != numberOfDays.coerceAtLeast(0)) {
            // For example, with 7 chips and numberOfDays 5, all views are cleared and the loop
            // adds 5 pairs. A negative count targets 0 chips, so the loop ends after one clear.
            if (findCachedView<ChipGroup>(ViewIds.dayOfWeekChipContainer).childCount > numberOfDays) {
                findCachedView<LinearLayout>(ViewIds.dayOfWeekLabelContainer).removeAllViews()
                findCachedView<ChipGroup>(ViewIds.dayOfWeekChipContainer).removeAllViews()
                continue
            }
            findCachedView<LinearLayout>(ViewIds.dayOfWeekLabelContainer).addView(inflate2(R.layout.list_item_day_picker_view_label, false) as TextView)
            // generateViewId gives each chip a unique id, so the group's checked id can name it.
            findCachedView<ChipGroup>(ViewIds.dayOfWeekChipContainer).addView((inflate2(R.layout.list_item_day_picker_view_chip, false) as Chip).apply { id = View.generateViewId() })
        }

        val c = Calendar.getInstance()
        c.time = startDay
        // Calendar numbers days from 1 for Sunday to 7 for Saturday, and the when below uses the
        // same numbering.
        val startDayOfWeek = c.get(Calendar.DAY_OF_WEEK)
        findCachedView<LinearLayout>(ViewIds.dayOfWeekLabelContainer).children.forEachIndexed { day, view ->
            val d = ((startDayOfWeek - 1) + day) % 7 + 1
            view as TextView
            with(context) {
                view.text = when (d) {
                    1 -> getString(R.string.amenity_reservations_week_day_sunday)
                    2 -> getString(R.string.amenity_reservations_week_day_monday)
                    3 -> getString(R.string.amenity_reservations_week_day_tuesday)
                    4 -> getString(R.string.amenity_reservations_week_day_wednesday)
                    5 -> getString(R.string.amenity_reservations_week_day_thursday)
                    6 -> getString(R.string.amenity_reservations_week_day_friday)
                    7 -> getString(R.string.amenity_reservations_week_day_saturday)
                    else -> throw IllegalArgumentException("Invalid day = $d. Must be in range 1..7")
                }
            }
            view.setTextColor(labelTextColor)
            // The trailing margin equals chipSpacing, matching the horizontal spacing set on the
            // chip group below.
            view.layoutParams = LinearLayout.LayoutParams(dayWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = chipSpacing
            }
        }

        findCachedView<ChipGroup>(ViewIds.dayOfWeekChipContainer).run {
            chipSpacingHorizontal = this@DayPickerView.chipSpacing
            isSingleSelection = this@DayPickerView.singleSelection
            // Only the empty selection is handled here. Checked dates come from each chip's own
            // listener.
            setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == -1) {
                    onDaySelectedListener?.invoke(null)
                }
            }
        }

        findCachedView<ChipGroup>(ViewIds.dayOfWeekChipContainer).children.forEachIndexed { day, view ->
            view as Chip
            view.layoutParams = ChipGroup.LayoutParams(dayWidth, dayWidth)
            view.chipBackgroundColor = chipBackgroundColors
            textColors?.let { view.setTextColor(it) }
            view.isCheckable = selectable
            view.setCheckedIcon(null)
            // Each chip gets its own calendar, which its listener captures, so each chip reports
            // its own date, with the time of day taken from startDay.
            val dayCalendar = Calendar.getInstance()
            dayCalendar.time = startDay
            // Adding days rolls over month ends. For example, a Jan 30 start at index 3 gives Feb
            // 2, shown as "2".
            dayCalendar.add(Calendar.DAY_OF_MONTH, day)
            view.text = dayCalendar.get(Calendar.DAY_OF_MONTH).toString()
            view.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    onDaySelectedListener?.invoke(dayCalendar.time)
                }
            }
        }
    }

    fun getStartDay(): Date = startDay

    fun getNumberOfDays(): Int = numberOfDays

    fun setNumberOfDays(value: Int) {
        // An equal value skips the rebuild, which would otherwise reset the text and listeners on
        // every chip.
        if (numberOfDays != value) {
            numberOfDays = value
            rebuildChips()
        }
    }

    fun setStartDay(value: Date) {
        // Date equality compares milliseconds, so the same day at another time still rebuilds.
        if (startDay != value) {
            startDay = value
            rebuildChips()
        }
    }

    fun getSelectable(): Boolean = selectable

    fun setSelectable(selectable: Boolean) {
        if (this.selectable != selectable) {
            this.selectable = selectable
            rebuildChips()
        }
    }

    fun selectDay(date: Date) {
        // Hours are whole numbers (Long division) and the days are fractional, so 36 hours gives
        // 1.5, the day of chip 1. Past dates are ignored, and an index beyond the last chip
        // selects nothing.
        val daysBetween = (((date.time - startDay.time) / 1000) / 60) / 60 / 24.0
        if (daysBetween >= 0) {
            findCachedView<ChipGroup>(ViewIds.dayOfWeekChipContainer).children
                .filterIsInstance<Chip>().elementAtOrNull(daysBetween.toInt())?.isChecked =
                true
        }
    }

    fun setAvailableDays(dates: List<Date>) {
        // Each date is mapped through daysBetween against startDay and kept if it lies in
        // 0..numberOfDays inclusive. Any chip whose index is not in the list is disabled, so an
        // empty list disables every chip.
        val dayMapped = dates.map { daysBetween(it, startDay) }.filter { it in 0..numberOfDays }
        findCachedView<ChipGroup>(ViewIds.dayOfWeekChipContainer).children.forEachIndexed { i, view ->
            view.isEnabled = dayMapped.contains(i)
        }
    }

    /**
     * Uses the same caching as in the other views: a found view is kept, a missing id is searched
     * for again.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T = (viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }) as T
}
