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
		val s = localId
		var nullability: AmenityReservation2? = null
		Realm.getDefaultInstance().use {
			
			val i = s
			// The booking is only wrapped while the instance opened here is still open.
			val it = it.where(AmenityBooking::class.java).equalTo("localId", i).findFirst()
			if (it != null) {
				nullability = AmenityReservation2(it)
			}
		}
		if (nullability != null) {
			// This is an unchecked cast, so T must be AmenityReservation2 or one of its
			// supertypes, as in getReservationById.
			emitter.onSuccess(nullability!! as T)
		}
		
		if (nullability == null) {
			// A missing id fails the Single with NoSuchElementException.
			emitter.onError(NoSuchElementException("Cannot find element by id: $localId"))
		}
		realm.close()
	}
}
