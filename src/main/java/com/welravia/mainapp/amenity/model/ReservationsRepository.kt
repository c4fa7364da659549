package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.calendar.utils.CalendarProvider
import com.welravia.mainapp.core.model.BaseRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.RealmResults
import io.realm.Realm
import java.util.Calendar
import java.util.NoSuchElementException

/**
 * Consists of:
 * - Amenity Reservations Web Service
 * - Amenity Reservations & Documents Data
 *
 */
class ReservationsRepository(private val amenityReservationsWebService: AmenityService, private val baseRepositoryDelegate: BaseRepository, private val buildingTimeProvider: CalendarProvider) {
	
	/**
	 * Get reservations for the next 10 days.
	 *
	 */
	fun fetchUpcomingReservations(): Single<List<AmenityBooking>> {
		// getCalendar's result is changed by add below, so today's Date is read first; getTime
		// returns a new Date, so later changes don't alter it.
		val buildingTime = buildingTimeProvider.getCalendar()
		val today = buildingTime.time
		buildingTime.add(Calendar.DAY_OF_MONTH, 10)
		val in10Days = buildingTime.time
		// Covers the 10 days starting now. For example, if now is the 3rd at 09:00, the range runs
		// to the 13th at 09:00.
		return amenityReservationsWebService.getFilteredReservations(AmenityReservationListBody(today, in10Days))
	}
	
	/**
	 * Observe stored reservations
	 *
	 */
	fun observeReservations(): Flowable<List<AmenityReservation2>> {
		return baseRepositoryDelegate.getLiveEntities {
			queryReservations(it)
		}
	}
	
	/**
	 * Observe a single reservation by id
	 *
	 */
	fun observeReservationById(reservationId: String): Flowable<AmenityReservation2> {
		return baseRepositoryDelegate.getLiveEntities {
			it.where(AmenityBooking::class.java).equalTo("localId", reservationId)
					.findAllAsync()
					.asFlowable()
					.filter { r -> r.isLoaded }
					.map { r -> r.firstOrNull() ?: throw NoSuchElementException("Cannot find reservation by id: $reservationId") }
					.map { r -> AmenityReservation2(r) }
		}
	}
	
	/**
	 * Get/Retrieve reservation by its id
	 *
	 */
	fun getReservationById(reservationId: String): Single<AmenityReservation2> {
		// The lookup runs on each subscription and fails with NoSuchElementException when no
		// booking has this localId.
		return Single.create(ReservationById(baseRepositoryDelegate, reservationId))
	}
	
	/**
	 * Clear all stored reservations, their activity and documents
	 *
	 */
	fun deleteAllReservationData() {
		// use closes the instance after the transaction. If a delete throws, executeTransaction
		// cancels, so all three tables are cleared together or not at all.
		Realm.getDefaultInstance().use { realm ->
			realm.executeTransaction {
				it.delete(AmenityBooking::class.java)
				it.delete(AmenityReservation::class.java)
				it.delete(AmenityDocument::class.java)
			}
		}
	}
	
	/**
	 * Cancel reservation on a server and store the returned reservation locally.
	 *
	 */
	fun cancelReservation(reservation: AmenityReservation2): Single<AmenityReservation2>{
		// Loads the stored AmenityBooking itself, because its id is sent to the service and the
		// returned booking is stored over it.
		return Single.create(ReservationByIdRaw<AmenityBooking>(baseRepositoryDelegate, reservation.id))
				.flatMap { blAmenityReservation: AmenityBooking ->
					val reservationServerId = blAmenityReservation.serverId
					val reservationStatus = ReservationStatus.CANCELED.text
					// When the stored booking has no id, the chain fails with
					// IllegalArgumentException and the service is never called.
					if (reservationServerId == null || reservationStatus == null) {
						Single.error<AmenityBooking>(IllegalArgumentException("Invalid reservation id"))
					}else {
						amenityReservationsWebService.updateReservationStatus(reservationServerId, reservationStatus)
					}
				}.map { remoteBlReservation ->
					Realm.getDefaultInstance().use { realm ->
						realm.executeTransaction {
							remoteBlReservation.token = reservation.id
							// The booking links the stored amenity (Realm would store its nested copy as a new row)
							remoteBlReservation.amenity?.id?.let { id -> it.where(Amenity2::class.java).equalTo("id", id).findFirst() }?.let { stored -> remoteBlReservation.assignAmenity(stored) }
							realm.insertOrUpdate(remoteBlReservation)
						}
						// Built while realm is still open, after the transaction has committed.
						AmenityReservation2(remoteBlReservation)
					}
				}

	}
	
	/**
	 * Update the download path of the document with the given downloadId
	 *
	 */
	fun updateDownloadPath(downloadId: Long, newPath: String?) {
		val realm = Realm.getDefaultInstance()
		// The transaction runs in the background. realm is closed in the success or error
		// callback, so it stays open until the transaction finishes.
		realm.executeTransactionAsync({
			setDownloadPathByDownloadId(downloadId, newPath, it)
		}, {
			closeRealm(realm)
		}, {
			closeRealmOnError(realm, it)
		})
	}
	
	/**
	 * Update the timestamp of the document with the given local id
	 *
	 */
	fun setTimestampByLocalIdOf(documentId: String, timestamp: Long) {
		val realm = Realm.getDefaultInstance()
		realm.executeTransactionAsync({
			setTimestampByLocalId(documentId, timestamp, it)
		}, {
			closeRealm(realm)
		}, {
			closeRealmOnError(realm, it)
		})
	}
	
	// -- PRIVATE HELPERS
	
	/**
	 * Observe all stored reservations, mapped to AmenityReservation2 once the results are loaded.
	 *
	 */
	private fun queryReservations(realm: Realm): Flowable<List<AmenityReservation2>> {
		// findAllAsync first emits results that are not loaded yet, so the filter holds them back.
		// Each later change emits a new mapped list.
		return realm.where(AmenityBooking::class.java).findAllAsync()
				.asFlowable()
				.filter { it.isLoaded }
				.flatMap {
					Flowable.fromIterable(it).map { AmenityReservation2(it) }.toList().toFlowable()
				}
	}
	
	/**
	 * Merges the latest reservations list with one which exists internally, which is located on Realm.
	 *
	 */
	fun mergeReservations(newReservations: List<AmenityBooking>, realm: Realm): RealmResults<AmenityBooking> {
		// Amenities are read once and reused for the lookups in every loop below.
		val allAmenities = realm.where(Amenity2::class.java).findAll()
		
		/* Handles the merge of a general list of reservations */
		val localReservations = realm.where(AmenityBooking::class.java).equalTo("isPending", false).findAll()
		// Entries are removed as new reservations match them by userId. Whatever is left after the
		// loop is deleted as missing from the new list. Created reservations are never considered.
		val localRemoteIdsMap = baseRepositoryDelegate.mapByRemoteId(localReservations)
		val newIdsMap = mutableMapOf<String?, Boolean>()
		
		// Keep only the first reservation per userId
		val newReservationsLocal = newReservations.filter { newIdsMap.put(it.userId, true) == null }
		
		newReservationsLocal.forEach { newReservation ->
			val oldReservation = localRemoteIdsMap.remove(newReservation.userId)
			
			// Insert new reservations internally
			val hasNoTokenAndIsNotSticky = oldReservation?.isRemembered?.not() ?: true
			// True when there is no stored match, or when the match is not isRemembered. A
			// remembered match is left as stored, and the new reservation is not written.
			if (hasNoTokenAndIsNotSticky) {
				// The token is carried over before the old record's linked objects are deleted.
				oldReservation?.let { newReservation.token = it.token }
				// Update their last download paths for the new reservation
				newReservation.amenityList?.forEach { newBlob ->
					newBlob.storagePathText = oldReservation?.amenityList?.firstOrNull { oldBlob -> oldBlob.id == newBlob.id }?.storagePathText
				}
				
				// Clear relational data
				oldReservation?.activityLog?.deleteAllFromRealm()
				oldReservation?.amenityList?.deleteAllFromRealm()
				oldReservation?.recurrence?.deleteFromRealm()
				
				// Remove outdated connections
				val alreadySavedAmenity = allAmenities.firstOrNull { it.id == newReservation.amenity?.id }
				// An amenity already stored is linked again, and its data is kept. Otherwise the
				// old amenity and its children are deleted, because Realm does not cascade
				// deletes.
				if (alreadySavedAmenity != null) {
					newReservation.assignAmenity(alreadySavedAmenity)
				} else {
					oldReservation?.amenity?.categoryColor?.deleteFromRealm()
					oldReservation?.amenity?.typeDescription?.deleteFromRealm()
					oldReservation?.amenity?.blobs?.let { it.deleteAllFromRealm() }
					oldReservation?.amenity?.operationalHours?.let { it.deleteAllFromRealm() }
					oldReservation?.amenity?.deleteFromRealm()
					newReservation.amenity?.isPendingUpload = false
				}
				// Replaces any stored booking with the same primary key.
				realm.insertOrUpdate(newReservation)
			}
		}
		
		// Reservations left in the map are missing from the new list
		localRemoteIdsMap.values.forEach { deletedReservation ->
			// Remove outdated reservations
			deletedReservation.activityLog?.deleteAllFromRealm()
			deletedReservation.amenityList?.deleteAllFromRealm()
			deletedReservation.recurrence?.deleteFromRealm()
			
			// Remove outdated connections
			val savedAmenity = allAmenities.firstOrNull { it.id == deletedReservation.amenity?.id }
			if (savedAmenity == null) {
				deletedReservation.amenity?.categoryColor?.deleteFromRealm()
				deletedReservation.amenity?.typeDescription?.deleteFromRealm()
				deletedReservation.amenity?.blobs?.let { it.deleteAllFromRealm() }
				deletedReservation.amenity?.operationalHours?.let { it.deleteAllFromRealm() }
				deletedReservation.amenity?.deleteFromRealm()
			}
			// Linked objects are deleted first, because they can't be reached through this object
			// after it is gone.
			deletedReservation.deleteFromRealm()
		}
		
		/* Removes updated reservations which are missing from the new list */
		val remotelyExpectedReservations = realm.where(AmenityBooking::class.java)
				.equalTo("isPending", false).equalTo("isDirty", true).findAll()
		
		// The map of new reservations is built only when some stored updated reservations need
		// checking.
		if (remotelyExpectedReservations.isNotEmpty()) {
			val currentRemoteIdsMap = baseRepositoryDelegate.mapByRemoteId(newReservations)
			
			remotelyExpectedReservations.forEach { remotelyUpdatedReservation ->
				val currentReservation = currentRemoteIdsMap[remotelyUpdatedReservation.id]
				// True when the new list has no reservation with this id, and that case deletes it
				// locally.
				val isMissingRemotely = currentReservation == null
				if (isMissingRemotely){
					// Remove outdated reservations
					remotelyUpdatedReservation.activityLog?.deleteAllFromRealm()
					remotelyUpdatedReservation.amenityList?.deleteAllFromRealm()
					remotelyUpdatedReservation.recurrence?.deleteFromRealm()
					
					// Remove outdated connections
					val savedAmenity = allAmenities.firstOrNull { it.id == remotelyUpdatedReservation.amenity?.id }
					if (savedAmenity == null) {
						remotelyUpdatedReservation.amenity?.categoryColor?.deleteFromRealm()
						remotelyUpdatedReservation.amenity?.typeDescription?.deleteFromRealm()
						remotelyUpdatedReservation.amenity?.blobs?.let { it.deleteAllFromRealm() }
						remotelyUpdatedReservation.amenity?.operationalHours?.let { it.deleteAllFromRealm() }
						remotelyUpdatedReservation.amenity?.deleteFromRealm()
					}
					remotelyUpdatedReservation.deleteFromRealm()
				}
			}
		}
		
		/* Return all stored reservations */
		return realm
				.where(AmenityBooking::class.java)
				.findAll()
	}
	
	// -- REALM-SPECIFIC-UTILS
	
	/**
	 * @see closeRealm
	 */
	private fun closeRealmOnError(realm: Realm, it: kotlin.Throwable) {
		realm.close()
	}
	
	/**
	 * Convenient method for realm calls
	 *
	 */
	private fun closeRealm(realm: Realm) {
		realm.close()
	}
	
	/**
	 * Internal realm processor which updates the download path of a document and is executed via Realm executor.
	 * @see updateDownloadPath
	 */
	private fun setDownloadPathByDownloadId(downloadId: Long, newPath: String?, it: Realm) {
		// If no document has this downloadId, nothing changes.
		it.where(AmenityDocument::class.java).equalTo("modifiedTime", downloadId)
				.findFirst()?.apply {
					storagePathText = newPath
				}
	}
	
	/**
	 * Internal realm processor which updates the timestamp of a document and is executed via Realm executor.
	 * @see setTimestampByLocalIdOf
	 */
	private fun setTimestampByLocalId(documentId: String, timestamp: Long, it: Realm) {
		// If no document has this localId, nothing changes.
		it.where(AmenityDocument::class.java).equalTo("localId", documentId)
				.findFirst()?.apply {
					modifiedTimeText = timestamp
				}
	}
}
