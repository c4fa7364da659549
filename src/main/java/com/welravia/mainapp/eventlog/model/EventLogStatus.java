/*
 * Gson model exposing the JSON "value" boolean as isActive, false when absent.
 */
package com.welravia.mainapp.eventlog.model;

import com.google.gson.annotations.SerializedName;

public final class EventLogStatus {

	@SerializedName("value")
	private boolean active;

	public final boolean isActive() {
		return active;
	}
}
