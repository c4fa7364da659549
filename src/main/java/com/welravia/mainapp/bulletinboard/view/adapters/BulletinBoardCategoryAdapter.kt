/*
 * Shows category types as a list with a single selection that can be switched off. Selection is
 * stored as an adapter position in selectedPosition, not as an item. Clicks and
 * setSelectedPosition change that position and call notifyItemChanged on the rows involved, so
 * bind redraws each row's selected state. Clicking the selected row clears the selection and
 * reports null to the listener. Clicking any other row reports that row's type. ListAdapter diffs
 * submitted lists with CategoryDiffCallback.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.src.R

class BulletinBoardCategoryAdapter(
    private val onTypeClickListener: (BulletinBoardCategoryType?) -> Unit
) : ListAdapter<BulletinBoardCategoryType, BulletinBoardCategoryAdapter.CategoryViewHolder>(
    CategoryDiffCallback()
) {

    /**
     * NO_POSITION means nothing is selected, and selectedCategory then returns null.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    // region Binding lifecycle

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // A row is drawn as selected only when its current adapter position equals
        // selectedPosition.
        holder.bind(getItem(position),
                    holder.adapterPosition == selectedPosition)
    } // end onBindViewHolder(CategoryViewHolder, Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(parent.inflate2(R.layout.list_item_bulletin_board_category_type)
        ).apply {
            itemView.setOnClickListener {
                val oldPosition = selectedPosition
                // Clicking the row that is already selected toggles it off.
                if (oldPosition == adapterPosition) {
                    selectedPosition = RecyclerView.NO_POSITION
                    onTypeClickListener(null)
                    notifyItemChanged(adapterPosition)
                } else {
                    selectedPosition = adapterPosition
                    onTypeClickListener(getItem(selectedPosition))
                    // The clicked row is marked selected directly on its view, without waiting for
                    // a rebind.
                    it.isSelected = true
                }
                // always unselect the pre-clicked one
                if (oldPosition != RecyclerView.NO_POSITION) {
                    // Example: with row 2 selected, a click on row 5 sets selectedPosition to 5,
                    // and row 2 rebinds as unselected.
                    notifyItemChanged(oldPosition)
                }
            } // end onClickListener
        } // end CategoryViewHolder

    // endregion

    val selectedCategory: BulletinBoardCategoryType?
        get() = if (selectedPosition != RecyclerView.NO_POSITION) {
            getItem(selectedPosition)
        } else null

    fun setSelectedPosition(position: Int) {
        // A negative position is ignored, so this method can't clear the selection. Passing the
        // current position does nothing.
        if (selectedPosition != position && position >= 0) {
            val oldPosition = selectedPosition
            selectedPosition = position
            // mark both, one for select and one for
            // unselect
            notifyItemChanged(position)
            if (oldPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(oldPosition)
            }
        }
    } // end setSelectedPosition(Int)

    class CategoryViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(type: BulletinBoardCategoryType, isSelectedItem: Boolean) {
            // The layout's selected-state drawables follow this flag.
            itemView.isSelected = isSelectedItem
            findCachedView<TextView>(ViewIds.categoryTypeName)!!.text = type.name
            findCachedView<ImageView>(ViewIds.categoryTypeIcon)!!.setImageResource(type.iconId)
        }
    } // end class CategoryViewHolder
} // end class BulletinBoardCategoryAdapter
