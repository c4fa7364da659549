/*
 * Moxy view contract for the calendar screen: an agenda list, categories, events grouped in nested
 * SparseArrays, a selected day, toolbar state and title, plus error reporting from ErrorView.
 * CalendarViewProxy implements it, so calls made while no view is attached are queued and replayed
 * later.
 */
package com.welravia.mainapp.calendar.view;

import android.util.SparseArray;

import com.welravia.mainapp.calendar.model.CalendarCategory2;
import com.welravia.mainapp.calendar.model.CalendarEventItem;

import com.welravia.mainapp.core.view.ErrorView;

import java.util.List;

import app.view.spinner.AgendaItem;

public interface CalendarView extends CalendarBaseView, ErrorView {
    void showAgenda(List<? extends AgendaItem<CalendarEventItem>> agendaItems);

    void setCalendarCategories(List<CalendarCategory2> categories);

    void showCalendar(SparseArray<SparseArray<List<CalendarEventItem>>> eventsByMonth, List<Long> timestamps);

    // Without an argument the calendar is shown.
    default void toggleCalendar() {
        toggleCalendar(true);
    }

    /**
     * Calls on the proxy go through this overload, so the no-argument form is also recorded there
     * as a one-shot toggle command.
     */
    void toggleCalendar(boolean enabled);

    void scrollAgenda(int position);

    void smoothScrollAgenda(int position);

    void setToolbarEnabled(boolean enabled);

    void setSelectedDay(long day);

    void showTitle(String title);
}
