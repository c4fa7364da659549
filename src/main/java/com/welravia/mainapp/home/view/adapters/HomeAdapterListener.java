package com.welravia.mainapp.home.view.adapters;

import com.welravia.mainapp.calendar.model.CalendarEventItem;
import com.welravia.mainapp.contentcreator.model.AnnouncementModel;
import com.welravia.mainapp.modules.model.Module;

/**
 * Callbacks from the home list adapter to its host. The three expansion callbacks pass a flag, so the host
 * must handle clearing a state as well as setting it.
 */
public interface HomeAdapterListener {

    void onAnnouncementsExpandedChanged(boolean expanded);

    void onEventsExpandedChanged(boolean expanded);

    void onModulesExpandedChanged(boolean expanded);

    /**
     * Reports a tap on the building row, which asks to switch buildings.
     */
    void onSwitchBuildingsClick();

    void onModuleSelected(Module demoModule);

    void onContentCreatorSelected(AnnouncementModel announcementModel);

    void onCalendarEventSelected(CalendarEventItem calendarEvent);
}
