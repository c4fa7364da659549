package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.calendar.utils.CalendarProvider
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.utils.FileUriHelper
import com.welravia.mainapp.modules.model.Module
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmList
import java.util.Date

/**
 * Consists of:
 * - Amenities Web Service (amenities, availability, reservation create/update/delete)
 * - Amenities Data (Realm Amenity2)
 */
class AmenityRepository(
	private val amenityReservationsWebService: AmenityService,
	private val buildingTimeProvider: CalendarProvider,
	private val fileUriHelper: FileUriHelper,
	private val baseRepositoryDelegate: BaseRepository
) {

	/** Amenity ids whose liability waiver was accepted (WaiverPresenter publishes, the create screen listens). */
	private val changes = PublishSubject.create<String>()

	fun observeChanges(): Observable<String> = changes

	fun publishAmenityId(id: String) = changes.onNext(id)

	/** Re-emits the stored amenities each time they change. */
	fun observeAmenities(): Flowable<List<Amenity>> {
		return baseRepositoryDelegate.getLiveEntities {
			it.where(Amenity2::class.java).findAllAsync()
				.asFlowable()
				.filter { it.isLoaded }
				.map { list -> list.map { Amenity(it) } }
		}
	}

	/** The stored amenity with this server id; fails with NoSuchElementException when there is none. */
	fun getAmenity(id: String): Single<Amenity> {
		return Single.fromCallable {
			Realm.getDefaultInstance().use { realm ->
				realm.where(Amenity2::class.java).equalTo("id", id).findFirst()?.let { Amenity(it) }
					?: throw NoSuchElementException("Cannot find amenity by id: $id")
			}
		}
	}

	fun getAmenityAvailability(id: String, from: Date, to: Date): Single<List<AmenityAvailabilities>> {
		return amenityReservationsWebService.checkAvailability(AmenityAvailabilityBody(id, from, to))
			.map { list -> list.map { AmenityAvailabilities(it) } }
	}

	/** Creates the reservation on the server and stores the returned booking, so it shows in my reservations. */
	fun submitReservation2(reservation: AmenityReservation2): Single<AmenityReservation2> {
		val booking = AmenityBooking(
			amenityId = reservation.amenity?.id,
			startDateTime = reservation.startDate,
			endDateTime = reservation.endDate,
			description = reservation.note,
			blobIds = reservation.attachments?.mapTo(RealmList()) { it.remoteId }
		)
		return amenityReservationsWebService.createReservation(booking).map { storeBooking(it, null) }
	}

	/** Sends the new times, notes and documents of the stored reservation with this local id, and stores the answer. */
	fun updateReservation2(
		id: String,
		startDate: Date,
		endDate: Date,
		notes: String?,
		documents: List<ReservationDocumentEntry>
	): Single<AmenityReservation2> {
		return Single.fromCallable {
			Realm.getDefaultInstance().use { realm ->
				realm.where(AmenityBooking::class.java).equalTo("localId", id).findFirst()?.serverId
					?: throw NoSuchElementException("Cannot find reservation by id: $id")
			}
		}.flatMap { serverId ->
			amenityReservationsWebService.updateReservation(
				AmenityReservationUpdate(serverId, startDate, endDate, notes, documents.map { it.remoteId })
			)
		}.map { storeBooking(it, id) }
	}

	/** Deletes the reservation with this server id remotely and, on success, locally. */
	fun deleteReservation(id: String): Single<Boolean> {
		return amenityReservationsWebService.deleteReservation(id).map { response ->
			if (response.isSuccessful) {
				Realm.getDefaultInstance().use { realm ->
					realm.executeTransaction {
						it.where(AmenityBooking::class.java).equalTo("serverId", id).findFirst()?.deleteFromRealm()
					}
				}
			}
			response.isSuccessful
		}
	}

	fun syncAmenities(): Single<List<Amenity2>> = amenityReservationsWebService.getAmenities(emptyMap())

	/** Replaces the stored amenities by the new list (same server id keeps its local id); missing ones and extra rows of one id are deleted. */
	fun mergeAmenities(amenities: List<Amenity2>, realm: Realm) {
		val rows = realm.where(Amenity2::class.java).findAll()
		val stored = rows.associateBy { it.id }.toMutableMap()
		rows.filter { stored[it.id] !== it }.forEach { it.deleteFromRealm() }
		amenities.forEach { amenity ->
			stored.remove(amenity.id)?.let { amenity.localId = it.localId }
			realm.insertOrUpdate(amenity)
		}
		stored.values.forEach { it.deleteFromRealm() }
	}

	fun updateModuleStatus(failed: Boolean) {
		baseRepositoryDelegate.setModuleEnabled(failed, Module.Type.AMENITY_RESERVATIONS)
	}

	/** Outside the beta the V1 amenities are not synced: clears the stored ones. */
	fun configureRealm() {
		Realm.getDefaultInstance().use { realm ->
			realm.executeTransaction { it.delete(Amenity2::class.java) }
		}
	}

	private fun storeBooking(booking: AmenityBooking, localId: String?): AmenityReservation2 {
		return Realm.getDefaultInstance().use { realm ->
			realm.executeTransaction {
				localId?.let { booking.localId = it }
				// The booking links the stored amenity (Realm would store its nested copy as a new row)
				booking.amenity?.id?.let { id -> it.where(Amenity2::class.java).equalTo("id", id).findFirst() }?.let { stored -> booking.assignAmenity(stored) }
				realm.insertOrUpdate(booking)
			}
			AmenityReservation2(booking)
		}
	}
}
