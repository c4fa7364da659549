package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.AccessOption;
import com.welravia.mainapp.sollarix.model.DaysOfWeek;

/**
 * Only four callbacks take arguments. The date and time callbacks name no value, so the implementer
 * must track the current guest access itself.
 */
public interface AccessoryActionListener {
    void onEndDateClicked();

    void onStartTimeClicked();

    void onEveryDayChanged(boolean everyDay);

    void onStartDateClicked();

    void onAccessDaysChanged(DaysOfWeek days);

    void onAllDayChanged(boolean allDay);

    void onAccessOptionToggled(AccessOption accessOption, boolean checked);

    void onEndTimeClicked();
}
