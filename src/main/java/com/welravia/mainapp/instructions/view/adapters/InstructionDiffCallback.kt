/*
 * Tells DiffUtil which instructions are the same row and whether a row's displayed fields changed,
 * so the list can animate updates instead of rebuilding.
 */
package com.welravia.mainapp.instructions.view.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welravia.mainapp.instructions.model.FrontDeskInstruction2

class InstructionDiffCallback: DiffUtil.ItemCallback<FrontDeskInstruction2>() {
    override fun areItemsTheSame(
        oldItem: FrontDeskInstruction2,
        newItem: FrontDeskInstruction2
    ): Boolean {

        // Identity rests on id alone, so an edited instruction with the same id is updated in
        // place rather than removed and reinserted.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: FrontDeskInstruction2,
        newItem: FrontDeskInstruction2
    ): Boolean {
        // The check covers the fields the row shows plus isActive; a type whose name and
        // isExpirable are both unchanged counts as equal even if other type fields differ.
        return oldItem.type?.name == newItem.type?.name &&
                oldItem.type?.isExpirable == newItem.type?.isExpirable &&
                oldItem.photoOld?.imageUrl == newItem.photoOld?.imageUrl &&
                oldItem.photo?.readUrl == newItem.photo?.readUrl &&
                oldItem.photo?.localUri == newItem.photo?.localUri &&
                oldItem.text == newItem.text &&
                oldItem.startDate == newItem.startDate &&
                oldItem.expirationDate == newItem.expirationDate &&
                oldItem.isActive == newItem.isActive
    }

}
