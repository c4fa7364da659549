/*
 * Looks up the stored AmenityBooking whose localId equals the given id and completes the Single
 * with it wrapped in an AmenityReservation2, or fails it with NoSuchElementException when nothing
 * matches.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.BaseRepository
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.realm.Realm
import java.util.NoSuchElementException

/**
 * Get/Retrieve reservation by its id
 *
 */
class ReservationById<T>(private val repository: BaseRepository, private val localId: String) : SingleOnSubscribe<T> {
	override fun subscribe(emitter: SingleEmitter<T>) {
		val realm = Realm.getDefaultInstance()
		var reservation: AmenityReservation2? = null
		Realm.getDefaultInstance().use {
			
			val booking = it.where(AmenityBooking::class.java).equalTo("localId", localId).findFirst()
			if (booking != null) {
				// The wrapper is built inside the use block, while the instance that found the
				// booking is still open.
				reservation = AmenityReservation2(booking)
			}
		}
		if (reservation != null) {
			emitter.onSuccess(reservation!! as T)
		}
		
		if (reservation == null) {
			emitter.onError(NoSuchElementException("Cannot find element by id: $localId"))
		}
		realm.close()
	}
}
