package com.welravia.mainapp.eventlog.model;

import na.c_2;

public final class EventLogStatus {

	/**
	 * Maps to the name "value"; stays false unless assigned.
	 */
	@c_2("value")
	private boolean active;

	public final boolean isActive() {
		return active;
	}
}
