package com.welravia.mainapp.bulletinboard.view.adapters

import com.welravia.mainapp.core.model.Activatable
import com.welravia.mainapp.core.model.Identifiable

open class ListItem(
    localId: String,
    override val isActive: Boolean
) : Identifiable, Activatable {
    /**
     * DiffUtil uses this id through ListItemDiffCallback.areItemsTheSame to match rows between
     * lists.
     */
    override val id: String = localId
}
