/*
 * Moxy view contract, also taking fragment callbacks, that opens one event occurrence's details.
 */
package com.welravia.mainapp.calendar.view;

import moxy.MvpView;


public interface CalendarBaseView extends MvpView, contract.FragmentCallbacks {

    void openCalendarEventDetails(String eventId, String occurrenceId);
}
