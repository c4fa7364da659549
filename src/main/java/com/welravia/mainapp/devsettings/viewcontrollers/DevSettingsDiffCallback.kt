/*
 * Tells a RecyclerView diff which dev-settings rows are the same row and whether a row's shown
 * state changed, with the test chosen by the old item's type.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import androidx.recyclerview.widget.DiffUtil

class DevSettingsDiffCallback : DiffUtil.ItemCallback<DevSettingsItem>() {

    override fun areContentsTheSame(oldItem: DevSettingsItem, newItem: DevSettingsItem): Boolean {
        // The casts rely on DiffUtil calling this only after areItemsTheSame returned true, which
        // for these types requires newItem to be the same class. Any other type has nothing
        // compared, so it counts as unchanged.
        return when (oldItem) {
            is ToggleState -> oldItem.isEnabled == (newItem as ToggleState).isEnabled
            is EnvironmentItem -> oldItem.selected == (newItem as EnvironmentItem).selected
            is DevBranchItem -> oldItem.selected == (newItem as DevBranchItem).selected
            else -> true
        }
    }

    override fun areItemsTheSame(oldItem: DevSettingsItem, newItem: DevSettingsItem): Boolean {
        return when (oldItem) {
            DefaultDevSettingsState.instance -> newItem is DefaultDevSettingsState
            is ToggleState -> newItem is ToggleState
            is TitleItem -> newItem is TitleItem && oldItem.title == newItem.title
            is EnvironmentItem -> newItem is EnvironmentItem && oldItem.environment == newItem.environment
            is DevBranchItem -> newItem is DevBranchItem && oldItem.branch.name == newItem.branch.name && oldItem.serviceType == newItem.serviceType
            is DevCustomBranchItem -> newItem is DevCustomBranchItem && oldItem.serviceType == newItem.serviceType
            else -> false
        }
    }
}
