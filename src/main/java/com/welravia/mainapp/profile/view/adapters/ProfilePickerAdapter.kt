/*
 * Lists IdNamePair choices through a ListAdapter, and ProfilePickerDiffCallback decides how rows
 * change when a new list is submitted. Tapping a row hands its item to onItemSelected.
 */
package com.welravia.mainapp.profile.view.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.profile.model.IdNamePair
import com.welravia.src.R

class ProfilePickerAdapter(private val onItemSelected: (item: IdNamePair) -> Unit) : ListAdapter<IdNamePair, ProfilePickerViewHolder>(ProfilePickerDiffCallback()) {

    override fun onBindViewHolder(holder: ProfilePickerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilePickerViewHolder {
        val holder = parent.inflate2(R.layout.list_item_profile_picker_item)
                .let { ProfilePickerViewHolder(it) }
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, because holders are reused. NO_POSITION,
            // for example while a row is being removed, means the tap is ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemSelected(getItem(pos))
        }
        return holder
    }
}
