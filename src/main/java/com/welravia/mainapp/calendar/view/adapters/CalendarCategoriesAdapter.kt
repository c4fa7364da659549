/*
 * Shows calendar categories in a RecyclerView with a per-row check mark, and reports the selected
 * set to a CalendarEventsCallback. The init block wraps every category in a CalendarCategoryItem
 * that starts selected. A row click flips that item's flag, while updateSelection resets every
 * flag from an outside list. After either change the listener gets the selected categories in list
 * order and all rows are redrawn.
 */
package com.welravia.mainapp.calendar.view.adapters

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.calendar.model.CalendarCategory2
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.toResourceId as getEventDrawableId
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.toColorDrawable
import com.welravia.mainapp.core.utils.show
import com.welravia.src.R

class CalendarCategoriesAdapter(
    calendarCategories: List<CalendarCategory2>,
    private val listener: CalendarEventsCallback
) :
    RecyclerView.Adapter<CalendarCategoriesAdapter.CalendarEventsCategoriesViewHolder>() {

    private var categoryItems: List<CalendarCategoryItem> = emptyList()

    /**
     * Pairs a category with a mutable flag that onItemClick and updateSelection change in place;
     * the item list itself is only assigned in init.
     */
    class CalendarCategoryItem(
        val calendarCategory: CalendarCategory2,
        var isSelected: Boolean
    )

    init {
        categoryItems = calendarCategories.map { CalendarCategoryItem(it, true) }
        notifyDataSetChanged()

    }


    override fun onBindViewHolder(holder: CalendarEventsCategoriesViewHolder, position: Int) {
        holder.bind(categoryItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarEventsCategoriesViewHolder {
        val holder =
            CalendarEventsCategoriesViewHolder(parent.inflate2(R.layout.list_item_calendar_events_category))
        // Set once per created holder rather than per bind; the clicked row is looked up from
        // adapterPosition when the click happens.
        holder.itemView.setOnClickListener {
            onItemClick(holder, it)
        }
        return holder
    }

    private fun onItemClick(holder: CalendarEventsCategoriesViewHolder, view: View) {
        // NO_POSITION means the holder has no current adapter item; indexing with it would fail.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return

        categoryItems[holder.adapterPosition].apply {
            isSelected = !isSelected
        }

        val selectedCategories = categoryItems.filter { it.isSelected }
        listener.onSelectedCategoriesChanged(selectedCategories.map { it.calendarCategory })
        // Redraws every row, not only the clicked one.
        notifyDataSetChanged()
    }

    fun updateSelection(selectedCalendarCategories: List<CalendarCategory2>) {
        categoryItems.forEach {
            // Membership uses CalendarCategory2 equality, so any category missing from the
            // argument ends up unselected.
            it.isSelected = selectedCalendarCategories.contains(it.calendarCategory)
        }

        val allSelected = categoryItems.filter { it.isSelected }
        // The listener is called even when no flag changed.
        listener.onSelectedCategoriesChanged(allSelected.map { it.calendarCategory })

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categoryItems.size

    inner class CalendarEventsCategoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(calendarCategoryItem: CalendarCategoryItem) = with(itemView) {
            // Resetting to the default icon first keeps a recycled view from showing the previous
            // row's icon when this icon is null or blank.
            findViewById<ImageView>(ViewIds.iv_icon).setImageResource(R.drawable.ic_event_category)
            calendarCategoryItem.calendarCategory.icon?.let { it.ifNotBlank {
                findViewById<ImageView>(ViewIds.iv_icon).setImageResource(it.getEventDrawableId())
            } }

            val backgroundType = calendarCategoryItem.calendarCategory.backgroundColor.run {
                // A null or blank colour falls back to the default colour resource.
                this?.ifNotBlank { toColorDrawable(it) }
                    ?: ColorDrawable(getColor(R.color.calendar_default_type_color))
            }

            findViewById<View>(ViewIds.v_calendar_event_category_color).background = backgroundType
            findViewById<TextView>(ViewIds.tv_calendar_events_category_name).text =
                calendarCategoryItem.calendarCategory.name
            if (calendarCategoryItem.isSelected) findViewById<ImageView>(ViewIds.check).show()
            else findViewById<ImageView>(ViewIds.check).hide()
            // No divider below the last item
            if (categoryItems.indexOf(calendarCategoryItem) == categoryItems.size - 1) {
                // indexOf searches the whole list on each bind; with 3 items only index 2 hides
                // the divider.
                findViewById<View>(ViewIds.divider).hide()
            } else {
                findViewById<View>(ViewIds.divider).show()
            }

        }

    }

}
