/*
 * Syncs the local Realm store of AmenityCalendarEvent entries with the web service and exposes
 * them as ReservationV2 lists. fetchReservations loads the remote list, saveReservations merges it
 * into a Realm the caller supplies, and observeReservationsV2 re-emits stored entries on each
 * change. The merge follows the same steps as the amenity sync, with isPending and isDirty as the
 * flag fields.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.CoreEntity
import com.welravia.mainapp.modules.model.Module
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults

class ReservationsRepositoryV2(
    private val amenityReservationsWebService: AmenityService,
    private val baseRepositoryDelegate: BaseRepository
) {

    fun observeReservationsV2(): Flowable<List<ReservationV2>> {
        return baseRepositoryDelegate.getLiveEntities { getReservations(it) }
    }

    private fun getReservations(realm: Realm): Flowable<List<ReservationV2>> {
        return realm.where(AmenityCalendarEvent::class.java)
            .findAllAsync()
            .asFlowable()
            .filter { it.isLoaded }
            .flatMap {
                Flowable.fromIterable(it)
                    .map { ReservationV2(it) }
                    .toList()
                    .toFlowable()
            }
    }

    fun setReservationsEnabled(enabled: Boolean) {
        baseRepositoryDelegate.setModuleEnabled(enabled, Module.Type.AMENITY_RESERVATIONS)
    }

    fun fetchReservations(): Single<List<AmenityCalendarEvent>> {
        return amenityReservationsWebService.getReservationsV2(emptyMap())
            .compose(baseRepositoryDelegate.getODataTransformer(AmenityCalendarEvent::class))
    }

    fun saveReservations(
        newReservations: List<AmenityCalendarEvent>,
        realm: Realm
    ): RealmResults<AmenityCalendarEvent> {
        // Only entries with isPending false take part, so locally pending entries are never
        // replaced or deleted here.
        val savedEntities = realm.where(AmenityCalendarEvent::class.java)
            .equalTo("isPending", false)
            .findAll()
        val map = baseRepositoryDelegate.mapByRemoteId(savedEntities)

        // Stored entries with local changes are kept; otherwise the new entry replaces the stored one
        newReservations
            .distinctBy(AmenityCalendarEvent::userId)
            .forEach { amenity ->
                val previousValue = map.remove(amenity.userId)
                // No stored entry, or one with isRemembered false, gives true and the row is
                // written; isRemembered true leaves the stored row untouched.
                val shouldInsert = previousValue?.isRemembered != true
                if (shouldInsert) {
                    // The stored token3 moves into the new entry's token before insertOrUpdate
                    // overwrites the row.
                    previousValue?.let { amenity.token = it.token3 }
                    realm.insertOrUpdate(amenity)
                }
            }

        // Stored entries missing from the new list are removed
        map.values.forEach { it.deleteFromRealm() }

        // Stored reservations flagged isDirty are deleted unless their remoteId is in the new
        // list.
        val createdEvents = realm.where(AmenityCalendarEvent::class.java)
            .equalTo("isPending", false)
            .equalTo("isDirty", true)
            .findAll()

        // The second map is only built when dirty entries remain.
        if (createdEvents.isNotEmpty()) {
            val newEventMap = baseRepositoryDelegate.mapByRemoteId(newReservations)
            createdEvents.forEach {
                if (newEventMap[it.remoteId] == null) {
                    it.deleteFromRealm()
                }
            }
        }

        // Returns every stored event, pending ones included.
        return realm.where(AmenityCalendarEvent::class.java).findAll()
    }
}
