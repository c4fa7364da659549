/*
 * A DevSettingsItem holding one on/off flag, set at construction and changeable afterwards through
 * setEnabled.
 */
package com.welravia.mainapp.devsettings.viewcontrollers;

public final class ToggleState extends DevSettingsItem {
	private boolean enabled;

	public ToggleState(boolean enabled) {
		super();
		this.enabled = enabled;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
