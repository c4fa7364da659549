/*
 * Diffs the mixed rows of a scene list, with one identity rule and one content rule per row type.
 * SceneListItem is sealed, so both when expressions cover every subtype without an else. A new
 * subtype must therefore get a branch in each.
 */
package com.welravia.mainapp.sollarix.view.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Checks differences between [SceneListItem] entries in list updates.
 */
class SceneListItemDiffCallback : DiffUtil.ItemCallback<SceneListItem>() {
    /**
     * Reached only for pairs already matched by areItemsTheSame, so each cast to the old item's
     * type holds. Trigger, choose-button and empty rows are treated as never changing.
     */
    override fun areContentsTheSame(oldItem: SceneListItem, newItem: SceneListItem): Boolean {
        return when (oldItem) {
            is SectionTitleItem -> oldItem.sectionName == (newItem as SectionTitleItem).sectionName

            is TriggerItem,
            is ChooseButtonItem,
            is EmptyRoutineItem -> true

            is AccessoryItem2 -> oldItem.accessory.routineActionText == (newItem as AccessoryItem2).accessory.routineActionText
            is SceneItem -> oldItem.scene.name == (newItem as SceneItem).scene.name
        }
    }

    /**
     * Rows match only within the same subtype. Any trigger row matches any other trigger row, and
     * the same holds for empty rows. Choose-button rows must also share a type.
     */
    override fun areItemsTheSame(oldItem: SceneListItem, newItem: SceneListItem): Boolean {
        return when (oldItem) {
            is SectionTitleItem -> newItem is SectionTitleItem && oldItem.sectionName == newItem.sectionName
            is TriggerItem -> newItem is TriggerItem
            is ChooseButtonItem -> newItem is ChooseButtonItem && oldItem.type == newItem.type
            is EmptyRoutineItem -> newItem is EmptyRoutineItem
            is AccessoryItem2 -> newItem is AccessoryItem2 && oldItem.accessory.id == newItem.accessory.id
            is SceneItem -> newItem is SceneItem && oldItem.scene.id == newItem.scene.id
        }
    }
}
