package com.welravia.mainapp.devsettings.viewcontrollers

import com.welravia.mainapp.network.Environment

/**
 * Row for one environment; selected drives its check icon.
 */
class EnvironmentItem(val environment: Environment, var selected: Boolean): DevSettingsItem()
