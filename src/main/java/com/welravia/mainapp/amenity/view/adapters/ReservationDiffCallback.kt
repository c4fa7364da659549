/*
 * Tells the list differ when two reservations are the same row and when a row must be rebound.
 * Identity is decided by id alone. Contents are compared on a set of fields chosen by subtype.
 */
package com.welravia.mainapp.amenity.view.adapters

import androidx.recyclerview.widget.DiffUtil

import com.welravia.mainapp.amenity.model.AmenityReservation2
import com.welravia.mainapp.amenity.model.BaseReservation
import com.welravia.mainapp.amenity.model.ReservationV2

class ReservationDiffCallback : DiffUtil.ItemCallback<BaseReservation>() {

    override fun areItemsTheSame(oldItem: BaseReservation, newItem: BaseReservation): Boolean {
        // Equal ids count as the same row even when the subtypes differ; areContentsTheSame then
        // decides whether the row is rebound.
        return oldItem.id == newItem.id
    }

    /**
     * Only the listed fields are compared. A change elsewhere, such as the V2 thumbnailUrl or V1 amenity
     * flags, returns true and does not rebind the row.
     */
    override fun areContentsTheSame(
        oldItem: BaseReservation,
        newItem: BaseReservation,
    ): Boolean {
        // A pair of different subtypes, for example a V2 and a V1 with the same id, matches
        // neither branch and ends at the final true.
        when {
            oldItem is ReservationV2 && newItem is ReservationV2 -> {
                return oldItem.title == newItem.title &&
                    oldItem.startDate == newItem.startDate &&
                    oldItem.endDate == newItem.endDate &&
                    oldItem.isAllDay == newItem.isAllDay &&
                    oldItem.status == newItem.status
            }
            oldItem is AmenityReservation2 && newItem is AmenityReservation2 -> {
                return oldItem.amenity?.name == newItem.amenity?.name &&
                    oldItem.startDate == newItem.startDate &&
                    oldItem.endDate == newItem.endDate &&
                    oldItem.status == newItem.status
            }
        }
        return true
    }
}
