/*
 * Shows a header row followed by one row per instruction type, putting a checkmark on the type
 * whose id matches selectedTypeId and reporting taps to the listener. Row kind is chosen by
 * position alone: position 0 is the header and every later position maps back to types through
 * typeAt. Assigning either property rebinds every row, so callers update the selection by setting
 * selectedTypeId rather than touching views.
 */
package com.welravia.mainapp.instructions.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.instructions.model.FrontDeskInstructionType
import com.welravia.src.R

class FrontDeskInstructionTypeAdapter(
    private val listener: InstructionTypeAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SpacingItemDecoration.Selectable {
    private companion object {
        const val TYPE_SECTION = 0
        const val TYPE_TYPE = 1
    }

    /**
     * Each assignment calls notifyDataSetChanged, so no per-item diff is done; for example, three
     * types produce four rows.
     */
    var types by observableDidSet(emptyList<FrontDeskInstructionType>()) {
        notifyDataSetChanged()
    }

    /**
     * When this is null, no row shows a checkmark, because bind compares each item id against it
     * and no id equals null.
     */
    var selectedTypeId by observableDidSet<String?>(null) {
        notifyDataSetChanged()
    }

    // The section header and the row at position types.size are excluded.
    override fun isSelectable(position: Int): Boolean = !(position == 0 || position == types.size)

    /**
     * The extra row is the header, so an empty types list still yields one row.
     */
    override fun getItemCount(): Int = types.size + 1

    // Position 0 holds the section header, so types start at position 1.
    private fun typeAt(position: Int): FrontDeskInstructionType {
        // Position 1 maps to types[0]; calling this with position 0 would index -1 and throw.
        return types[position - 1]
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header, so every other position must have a matching entry in
        // types.
        return when (position) {
            0 -> TYPE_SECTION
            else -> TYPE_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TypePickerViewHolder -> {
                holder.bind(typeAt(position), selectedTypeId)
            }
            is SectionViewHolder -> {
                holder.itemView.findViewById<TextView>(ViewIds.sectionTitle).text =
                    getStringResource(R.string.instruction_choose_type)
            }
        }
    }

    private fun onTypeClicked(holder: TypePickerViewHolder, v: View) {
        // The position is read when the click happens rather than when the holder is created,
        // because the holder is reused across positions; NO_POSITION during a pending update is
        // ignored.
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) listener.onInstructionTypeSelected(typeAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SECTION -> SectionViewHolder(parent.inflate2(R.layout.list_item_section))
            else -> TypePickerViewHolder(parent.inflate2(R.layout.list_item_type_picker)).also {
                // The click listener is attached once per holder here, not in bind, so recycling a
                // holder never stacks listeners.
                it.itemView.findViewById<CardView>(ViewIds.card).setOnClickListener { v -> onTypeClicked(it, v) }
            }
        }
    }

    class SectionViewHolder(itemView: View) : BaseViewHolder(itemView)

    class TypePickerViewHolder(itemView: View) : BaseViewHolder(itemView) {

        fun bind(item: FrontDeskInstructionType, selectedTypeId: String?) {
            // Both branches set visibility, so a recycled holder never keeps the checkmark from
            // its previous type.
            itemView.findViewById<ImageView>(ViewIds.checkmark).visibility =
                if (item.id == selectedTypeId) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(ViewIds.typeName).text = item.name
        }
    }
}
