/*
 * Tells DiffUtil how to pair ServiceRequestNote entries across two lists and when a paired note
 * needs rebinding; ServiceRequestNotesAdapter hands it to its base adapter.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote

class ServiceRequestDiffCallback : DiffUtil.ItemCallback<ServiceRequestNote>() {
    override fun areContentsTheSame(
        oldItem: ServiceRequestNote,
        newItem: ServiceRequestNote
    ): Boolean {
       return oldItem.text == newItem.text
               && oldItem.createDate == newItem.createDate
               && oldItem.postedName == newItem.postedName
               && oldItem.isActive == newItem.isActive

    }

    override fun areItemsTheSame(
        oldItem: ServiceRequestNote,
        newItem: ServiceRequestNote
    ): Boolean {
       // Matches on remoteId. When the old note has no remoteId, equal local ids decide.
       return (oldItem.remoteId == null && oldItem.id == newItem.id)
               || (oldItem.remoteId != null && oldItem.remoteId == newItem.remoteId)
    }
}
