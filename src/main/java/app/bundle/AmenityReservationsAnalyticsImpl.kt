/*
 * Sends each amenity event to the app's BundleListener as a fixed event name with no parameters.
 * The string each method sends is what the listener receives, so renaming a method leaves the
 * event unchanged.
 */
package app.bundle

/** Sends each amenity event by name, without parameters, to the app's analytics listener. */
class AmenityReservationsAnalyticsImpl(private val listener: BundleListener) : AmenityReservationsAnalytics {
    /**
     * A null payload means the listener receives only the event name.
     */
    private fun log(event: String) = listener.onResult(event, null)

    override fun logAmenityOpened() = log("Amenity_Opened")
    override fun logAmenityV2Opened() = log("Amenity_V2_Opened")
    override fun logOpenLegacy() = log("Amenity_Reservation_Opened")
    override fun logOpenV2() = log("Amenity_Reservation_V2_Opened")
    override fun logReservationSubmitted() = log("Amenity_Reservation_Submitted")
    /**
     * This method's name says "finished" but it sends "Amenity_Reservation_Paid"; change the
     * string only if the event itself must change.
     */
    override fun logReservationFinished() = log("Amenity_Reservation_Paid")
    override fun onUpdateReservationSuccess() = log("Amenity_Reservation_Updated")
    override fun trackPageZero() = log("Amenities_Tab")
    override fun trackPageOne() = log("My_Reservations_Tab")
    override fun trackReservationCompleted() = log("Amenity_Reservation_V2_Completed")
    override fun trackReservationCanceled() = log("Amenity_Reservation_V2_Canceled")
}
