/*
 * Lists category types under a section header, and clicking a type row reports that type to
 * onTypeSelectedListener. Position 0 is always the header, so type i is at position i + 1 and
 * getItemCount is types.size + 1. Assigning a new list to types refreshes the whole list.
 * isSelectable answers SpacingItemDecoration, which asks per row.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.src.R

class BulletinBoardTypesAdapter(
    private val onTypeSelectedListener: (BulletinBoardCategoryType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpacingItemDecoration.Selectable {

    /**
     * Only assigning the property calls notifyDataSetChanged.
     */
    var types: List<BulletinBoardCategoryType> by observableDidSet(emptyList()) { notifyDataSetChanged() }

    override fun getItemCount() = types.size + 1

    /**
     * View type 0 is the header and 1 is a type row, and onCreateViewHolder branches on the same
     * values.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    // position 0 is the section header, so types start at position 1
    private fun getTypeAt(position: Int): BulletinBoardCategoryType {
        return types[position - 1]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TypeViewHolder) {
            holder.bind(getTypeAt(position))
        } else if (holder is SectionViewHolder) {
            holder.findCachedView<TextView>(ViewIds.sectionTitle)!!.text =
                getStringResource(R.string.marketplace_choose_category)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return SectionViewHolder(parent.inflate2(R.layout.list_item_section))
        }
        return TypeViewHolder(parent.inflate2(R.layout.list_item_bulletin_board_type)).apply {
            itemView.setOnClickListener {
                val position = adapterPosition
                // The adapter position is NO_POSITION when the row is no longer bound to a
                // position, so the click is ignored.
                if (position != RecyclerView.NO_POSITION) onTypeSelectedListener(getTypeAt(position))
            }
        }
    }

    /**
     * This excludes the header and the last type row. Example: with 3 types, positions run 0 to 3,
     * and only positions 1 and 2 return true.
     */
    override fun isSelectable(position: Int): Boolean = position != 0 && position != types.size

    class SectionViewHolder(view: View) : BaseViewHolder(view)

    class TypeViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(type: BulletinBoardCategoryType) {
            findCachedView<TextView>(ViewIds.bulletinBoardTypeName)!!.text = type.name
        }
    }
}
