/*
 * Lets DiffUtil match repair request rows by id alone, and then decide whether a matched row needs
 * rebinding by comparing only the fields listed below.
 */
package com.welravia.mainapp.requests.view.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welravia.mainapp.requests.model.RepairRequest

class RepairRequestDiffCallback : DiffUtil.ItemCallback<RepairRequest>() {
    override fun areContentsTheSame(oldItem: RepairRequest, newItem: RepairRequest): Boolean {
        // Only the first attachment's url is compared, so a change further down the attachments
        // list leaves the row as it was; a null category on both sides counts as equal.
        return oldItem.category?.name == newItem.category?.name
                && oldItem.status == newItem.status
                && oldItem.priority == newItem.priority
                && oldItem.attachments.firstOrNull()?.url == newItem.attachments.firstOrNull()?.url
                && oldItem.description == newItem.description
                && oldItem.contactEmail == newItem.contactEmail
                && oldItem.isEmergency == newItem.isEmergency
                && oldItem.isCompleted == newItem.isCompleted
    }

    override fun areItemsTheSame(oldItem: RepairRequest, newItem: RepairRequest): Boolean {
        return oldItem.id == newItem.id
    }
}
