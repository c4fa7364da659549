package com.welravia.mainapp.eventlog.view.adapters;

import com.welravia.mainapp.eventlog.model.EventLogEntry;

/**
 * Taps on the event log list's authorize buttons: the authorize-all row, or one entry's button.
 */
public interface EventLogAdapterView {

	void onAuthorizeAllClick();

	void onAuthorizeClick(EventLogEntry eventLog);
}
