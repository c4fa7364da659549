/*
 * Developer settings row model for one branch of a service type, with its selection flag.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import com.welravia.mainapp.devsettings.ServiceType
import com.welravia.mainapp.network.Branch

class DevBranchItem(val branch: Branch, val serviceType: ServiceType, val selected: Boolean) : DevSettingsItem()
