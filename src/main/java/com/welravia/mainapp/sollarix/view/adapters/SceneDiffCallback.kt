/*
 * Diffs routines: identity is the id, and a routine is unchanged only while name, description,
 * enabled and label all agree.
 */
package com.welravia.mainapp.sollarix.view.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welravia.mainapp.sollarix.model.SollarixRoutine

class SceneDiffCallback : DiffUtil.ItemCallback<SollarixRoutine>() {
    override fun areContentsTheSame(oldItem: SollarixRoutine, newItem: SollarixRoutine) = when {
        oldItem.name != newItem.name -> false
        oldItem.description != newItem.description -> false
        oldItem.enabled != newItem.enabled -> false
        // A null labeled on both sides, or on one side against a null label on the other, counts
        // as equal.
        oldItem.labeled?.label != newItem.labeled?.label -> false
        else -> true
    }

    override fun areItemsTheSame(oldItem: SollarixRoutine, newItem: SollarixRoutine) = oldItem.id == newItem.id
}
