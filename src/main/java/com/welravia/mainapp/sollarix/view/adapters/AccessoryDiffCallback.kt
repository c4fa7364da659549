/*
 * Tells DiffUtil how scene toggle rows change. A SceneSwitchItem matches by scene id and stays
 * unchanged while name and enabled agree, and an EmptySceneItem matches only another empty row.
 */
package com.welravia.mainapp.sollarix.view.adapters

import androidx.recyclerview.widget.DiffUtil

class AccessoryDiffCallback : DiffUtil.ItemCallback<SwitchableSceneItem>() {

    private companion object Payloads {
        const val CHECKED_PAYLOAD = "checkbox_payload"
    }

    override fun areContentsTheSame(oldItem: SwitchableSceneItem, newItem: SwitchableSceneItem) = when (oldItem) {
        is SceneSwitchItem -> newItem is SceneSwitchItem
            && oldItem.scene.name == newItem.scene.name
            && oldItem.enabled == newItem.enabled
        is EmptySceneItem -> true
    }

    override fun areItemsTheSame(oldItem: SwitchableSceneItem, newItem: SwitchableSceneItem) = when (oldItem) {
        is SceneSwitchItem -> newItem is SceneSwitchItem && oldItem.scene.id == newItem.scene.id
        is EmptySceneItem -> newItem is EmptySceneItem
    }

    /**
     * DiffUtil calls this only for a pair already matched by id but differing in content, so
     * newItem is a SceneSwitchItem here. An unchanged name means only enabled differs, which is
     * signalled by CHECKED_PAYLOAD; otherwise null asks for a full rebind.
     */
    override fun getChangePayload(oldItem: SwitchableSceneItem, newItem: SwitchableSceneItem): Any? {
        return if(oldItem is SceneSwitchItem && oldItem.scene.name == (newItem as SceneSwitchItem).scene.name) {
            CHECKED_PAYLOAD
        } else null
    }
}
