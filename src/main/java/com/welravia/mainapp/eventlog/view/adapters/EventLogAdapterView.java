package com.welravia.mainapp.eventlog.view.adapters;

import com.welravia.mainapp.eventlog.model.EventLogEntry;

/**
 * Contract for views listing event log entries, cleared and filled one entry per call.
 */
public interface EventLogAdapterView {

	void clearEvents();

	void addEvent(EventLogEntry eventModuleListItem);
}
