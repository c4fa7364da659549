/*
 * Callback that receives the selected day as a long timestamp.
 */
package com.welravia.mainapp.calendar.view;

public interface SelectedDayListener {
    void onDaySelected(long timestamp);
}
