/*
 * Section header row; the diff callback matches headers by title text.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

class TitleItem(val title: String): DevSettingsItem()
