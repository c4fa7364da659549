/*
 * Builds the schedule list as a title header followed by one row per operational-hours summary.
 * Every summary after the first one for a given day has its day blanked, so each day is labelled
 * once.
 */
package com.welravia.mainapp.amenity.view.adapters

import app.amenity.adapter.OperationalHourAdapter
import app.amenity.adapter.OperationalHourItem
import app.amenity.adapter.PositionHolder
import app.amenity.adapter.SectionAdapter
import com.welravia.mainapp.amenity.model.OperationalHoursSummary
import com.welravia.mainapp.core.view.adapters.delegateadapter.BaseListAdapter
import com.welravia.mainapp.core.view.adapters.delegateadapter.DelegatesManager
import com.welravia.src.R

class OperationalHoursAdapter : BaseListAdapter<AmenityAdapterMarker>(DelegatesManager<AmenityAdapterMarker>()) {
    init {
        delegatesManager.addDelegates(
            SectionAdapter(),
            OperationalHourAdapter()
        )
    }

    fun updateOperationalHours(operationalHours: List<OperationalHoursSummary>) {
        val operationalHoursList = mutableListOf<AmenityAdapterMarker>()
        operationalHoursList.add(PositionHolder(R.string.amenity_reservations_details_schedule_title))
        operationalHoursList.addAll(operationalHours.map {
            // The search never fails, because the first summary for a day is never blanked and so
            // is always found. For example, Mon 9–12, Mon 14–18, Tue yields rows labelled Mon,
            // (blank), Tue.
            val start = operationalHours.first { item -> item.dayOfWeek == it.dayOfWeek }
            if (start != it) {
                // This changes the caller's summary objects in place rather than copies.
                it.dayOfWeek = null
            }
            OperationalHourItem(it)
        })

        submitList(operationalHoursList)
    }
}
