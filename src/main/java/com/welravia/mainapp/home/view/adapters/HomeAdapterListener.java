package com.welravia.mainapp.home.view.adapters;

import com.welravia.mainapp.calendar.model.CalendarEventItem;
import com.welravia.mainapp.contentcreator.model.AnnouncementModel;
import com.welravia.mainapp.modules.model.Module;

/**
 * Callbacks from the home list adapter to its host. The three setters pass a flag, so the host
 * must handle clearing a state as well as setting it.
 */
public interface HomeAdapterListener {

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void setEmptyState(boolean empty);

    /**
     * Separate from setRefreshing: this reports the request, and the flag setter reports the
     * visible state.
     */
    void onRefresh();

    void onModuleSelected(Module demoModule);

    void onContentCreatorSelected(AnnouncementModel announcementModel);

    void onCalendarEventSelected(CalendarEventItem calendarEvent);
}
