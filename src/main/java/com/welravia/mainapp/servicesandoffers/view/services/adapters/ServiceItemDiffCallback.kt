/*
 * Tells DiffUtil when two ServiceRequest list entries are the same request, and whether a matched
 * request's row shows changed data.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest

class ServiceItemDiffCallback : DiffUtil.ItemCallback<ServiceRequest>() {
    override fun areContentsTheSame(oldItem: ServiceRequest, newItem: ServiceRequest): Boolean {
        // Only these five values count, with form and status compared by name; a change in any
        // other field does not mark the contents as changed.
        return oldItem.form?.name == newItem.form?.name
                && oldItem.providerCounter == newItem.providerCounter
                && oldItem.status?.name == newItem.status?.name
                && oldItem.createDate == newItem.createDate
                && oldItem.isActive == newItem.isActive
    }

    override fun areItemsTheSame(oldItem: ServiceRequest, newItem: ServiceRequest): Boolean {
        return oldItem.id == newItem.id
    }
}
