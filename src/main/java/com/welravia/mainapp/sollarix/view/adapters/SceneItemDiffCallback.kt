/*
 * Matches scene rows by scene id and treats a matched row as changed when its name or running flag
 * differs.
 */
package com.welravia.mainapp.sollarix.view.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Checks differences between [SceneItem2] entries in list updates.
 */
class SceneItemDiffCallback : DiffUtil.ItemCallback<SceneItem2>() {
    override fun areContentsTheSame(oldItem: SceneItem2, newItem: SceneItem2): Boolean {
        return (oldItem.scene.name == newItem.scene.name) && (oldItem.running == newItem.running)
    }

    override fun areItemsTheSame(oldItem: SceneItem2, newItem: SceneItem2): Boolean {
        return oldItem.scene.id == newItem.scene.id
    }

    /**
     * DiffUtil calls this only for matched rows whose contents differ. An equal name means only
     * running changed, so the payload allows a partial update. A renamed scene gets null and a
     * full rebind.
     */
    override fun getChangePayload(oldItem: SceneItem2, newItem: SceneItem2): String? {
        return if (oldItem.scene.name == newItem.scene.name) "play_button_payload" else null
    }
}
