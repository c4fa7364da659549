/*
 * Like ReservationById, but completes the Single with the matching stored AmenityBooking itself,
 * cast unchecked to T, without wrapping it; a missing booking fails it with
 * NoSuchElementException.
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
class ReservationByIdRaw<T>(private val repository: BaseRepository, private val localId: String) : SingleOnSubscribe<T> {
	override fun subscribe(emitter: SingleEmitter<T>) {
		val realm = Realm.getDefaultInstance()
		var reservation: T? = null
		Realm.getDefaultInstance().use {
			
			// findFirst yields null when no booking has this localId, which selects the error
			// branch below.
			reservation = it.where(AmenityBooking::class.java).equalTo("localId", localId).findFirst() as T?
		}
		if (reservation != null) {
			emitter.onSuccess(reservation!!)
		}
		
		if (reservation == null) {
			emitter.onError(NoSuchElementException("Cannot find element by id: $localId"))
		}
		realm.close()
	}
}
