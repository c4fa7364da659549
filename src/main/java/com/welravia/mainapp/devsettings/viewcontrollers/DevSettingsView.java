/*
 * Actions a developer settings screen carries out: mock mode, adding, removing or selecting a
 * branch per service type, environment, and a test crash.
 */
package com.welravia.mainapp.devsettings.viewcontrollers;

import com.welravia.mainapp.devsettings.ServiceType;
import com.welravia.mainapp.network.Branch;
import com.welravia.mainapp.network.Environment;

public interface DevSettingsView {
	void setMockMode(boolean enabled);

	void removeBranch(Branch branch, ServiceType serviceType);

	void addBranch(Branch branch, ServiceType serviceType);

	void selectBranch(Branch branch, ServiceType serviceType);

	void throwTestCrash();

	void setEnvironment(Environment environment);
}
