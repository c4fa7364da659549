/*
 * Feeds the shared activity-log base presenter with the log of one reservation, looked up by id.
 * Each log entry becomes a display item with a parsed category colour, an upper-cased title and
 * its description.
 */
package com.welravia.mainapp.amenity.presenter

import app.view.spinner.ActivityLogItem
import android.graphics.Color
import com.welravia.mainapp.amenity.model.ReservationsRepository
import com.welravia.mainapp.core.presenter.BaseActivityLogPresenter
import com.welravia.mainapp.core.utils.getColor
import com.welravia.src.R
import io.reactivex.Flowable
import java.util.Locale

class AmenityReservationActivityLogPresenter(
    private val reservationId: String,
    private val reservationsRepository: ReservationsRepository
) : BaseActivityLogPresenter(showAllLogs = false) {

    /**
     * Each emitted reservation has its whole log mapped again. A null activityLog gives an empty
     * list, and a null category title gives an empty title. Titles are upper-cased in the default
     * locale, and no item is ever marked default or current.
     */
    override fun getActivityLogs(): Flowable<List<ActivityLogItem>> =
        reservationsRepository.getReservationById(reservationId)
            .map { reservation ->
                reservation.activityLog?.map { participant ->
                    ActivityLogItem(
                        id = participant.id,
                        createdDate = participant.createdDateTime,
                        colorInt = try {
                            // A missing categoryColor falls back to grey400. parseColor throws
                            // IllegalArgumentException on an unparseable string, which gets the
                            // same fallback.
                            participant.categoryColor?.let { Color.parseColor(it) } ?: getColor(R.color.grey400)
                        } catch (e: IllegalArgumentException) {
                            getColor(R.color.grey400)
                        },
                        title = participant.categoryTitle.orEmpty().toUpperCase(Locale.getDefault()),
                        subtitle = participant.description,
                        default = false,
                        current = false
                    )
                }.orEmpty()
            }.toFlowable()

    /**
     * Does nothing, so items change only through what getReservationById emits.
     */
    override fun refresh() {}

}
