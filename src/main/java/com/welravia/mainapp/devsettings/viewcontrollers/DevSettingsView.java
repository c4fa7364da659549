package com.welravia.mainapp.devsettings.viewcontrollers;

import com.welravia.mainapp.devsettings.ServiceType;
import com.welravia.mainapp.network.Branch;
import com.welravia.mainapp.network.Environment;

/**
 * Callbacks the dev settings screen uses to show service state, mock mode and the chosen
 * environment.
 */
public interface DevSettingsView {
	void setMockMode(boolean enabled);

	void showServiceDetails(Branch branch, ServiceType serviceType);

	void showServiceSelection(Branch branch, ServiceType serviceType);

	void showServiceStatus(Branch branch, ServiceType serviceType);

	void resetSettings();

	void setEnvironment(Environment enable);
}
