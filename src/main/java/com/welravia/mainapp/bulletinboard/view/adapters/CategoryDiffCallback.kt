/*
 * Category types with equal ids count as the same item. Their rows are redrawn only when name or
 * description differ, so a change to iconId alone does not redraw the row.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType

class CategoryDiffCallback : DiffUtil.ItemCallback<BulletinBoardCategoryType>() {
    override fun areContentsTheSame(
        oldItem: BulletinBoardCategoryType,
        newItem: BulletinBoardCategoryType
    ): Boolean = oldItem.name == newItem.name && oldItem.description == newItem.description

    override fun areItemsTheSame(
        oldItem: BulletinBoardCategoryType,
        newItem: BulletinBoardCategoryType
    ): Boolean = oldItem.id == newItem.id
} // end class CategoryDiffCallback
