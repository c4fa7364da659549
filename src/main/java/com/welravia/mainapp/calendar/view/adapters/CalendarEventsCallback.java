package com.welravia.mainapp.calendar.view.adapters;

import com.welravia.mainapp.calendar.model.CalendarCategory2;

import java.util.List;

/**
 * Receives the selected CalendarCategory2 items in one call whenever the selection changes.
 */
public interface CalendarEventsCallback {
    void onSelectedCategoriesChanged(List<CalendarCategory2> selectedCategories);
}
