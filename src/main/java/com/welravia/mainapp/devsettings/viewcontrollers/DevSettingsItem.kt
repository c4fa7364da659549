package com.welravia.mainapp.devsettings.viewcontrollers

/**
 * Sealed, so the adapter's view type mapping must cover every subtype.
 */
sealed class DevSettingsItem
