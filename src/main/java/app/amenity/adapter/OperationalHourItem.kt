package app.amenity.adapter

import com.welravia.mainapp.amenity.model.OperationalHoursSummary
import com.welravia.mainapp.amenity.view.adapters.AmenityAdapterMarker

/**
 * Wrapper that holds an [OperationalHoursSummary] for display
 */
internal class OperationalHourItem(val operationalHour: OperationalHoursSummary) : AmenityAdapterMarker
