/*
 * Carries the building and occupant shown in the header row, plus whether tapping the row runs the
 * switch-building callback.
 */
package app.dashboard

import com.welravia.mainapp.buildings.model.Building
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener
import com.welravia.mainapp.unitlookup.model.Occupant

internal class BuildingItem(
    val clickable: Boolean,
    val building: Building,
    val occupant: Occupant
) : CalendarAdapterListener
