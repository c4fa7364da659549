/*
 * Declares the analytics calls of the amenity screens. Each call is a separate event with no
 * parameters, so screens call them without building a payload.
 */
package app.bundle

/** Analytics events of the amenity screens. */
interface AmenityReservationsAnalytics {
    fun logAmenityOpened()
    fun logAmenityV2Opened()
    fun logOpenLegacy()
    fun logOpenV2()
    fun logReservationSubmitted()
    fun logReservationFinished()
    fun onUpdateReservationSuccess()
    fun trackPageZero()
    fun trackPageOne()
    fun trackReservationCompleted()
    fun trackReservationCanceled()
}
