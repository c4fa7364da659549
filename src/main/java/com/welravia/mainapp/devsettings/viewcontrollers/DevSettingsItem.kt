/*
 * Base type for every row model that the developer settings adapter displays.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

abstract class DevSettingsItem
