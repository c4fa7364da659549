/*
 * Row model for entering a custom branch for one service type.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import com.welravia.mainapp.devsettings.ServiceType

class DevCustomBranchItem(val serviceType: ServiceType) : DevSettingsItem()
