/*
 * Single shared DevSettingsItem with no state, reachable through the instance field.
 */
package com.welravia.mainapp.devsettings.viewcontrollers;

public final class DefaultDevSettingsState extends DevSettingsItem {
	private DefaultDevSettingsState() {
		super();
	}

	public static final DefaultDevSettingsState instance = new DefaultDevSettingsState();
}
