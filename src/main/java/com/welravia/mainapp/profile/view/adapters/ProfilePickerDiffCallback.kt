/*
 * Tells the ListAdapter how to compare two IdNamePair entries when a new picker list arrives,
 * using their name and id fields.
 */
package com.welravia.mainapp.profile.view.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welravia.mainapp.profile.model.IdNamePair

class ProfilePickerDiffCallback : DiffUtil.ItemCallback<IdNamePair>() {
    override fun areItemsTheSame(oldItem: IdNamePair, newItem: IdNamePair) = oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: IdNamePair, newItem: IdNamePair) = oldItem.id == newItem.id
}
