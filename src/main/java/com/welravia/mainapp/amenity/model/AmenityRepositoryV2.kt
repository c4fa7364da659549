/*
 * Keeps the local Realm store of Amenity3 entries in step with the web service and exposes them as
 * AmenityV2 lists. fetchAmenities loads the remote list, saveAmenities merges it into an open
 * Realm, and observeAmenitiesV2 re-emits the stored entries as they change. saveAmenities works on
 * a Realm the caller supplies, so the caller controls the transaction it runs in.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.CoreEntity
import com.welravia.mainapp.modules.model.Module
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults

class AmenityRepositoryV2(
    private val amenityReservationsWebService: AmenityService,
    private val baseRepositoryDelegate: BaseRepository
) {

    fun observeAmenitiesV2(): Flowable<List<AmenityV2>> {
        return baseRepositoryDelegate.getLiveEntities { getAmenities(it) }
    }

    private fun getAmenities(realm: Realm): Flowable<List<AmenityV2>> {
        return realm.where(Amenity3::class.java)
            .findAllAsync()
            .asFlowable()
            .filter { it.isLoaded }
            .flatMap {
                // Each emitted result set becomes exactly one AmenityV2 list.
                Flowable.fromIterable(it)
                    .map { AmenityV2(it) }
                    .toList()
                    .toFlowable()
            }
    }

    fun setAmenityReservationsEnabled(enabled: Boolean) {
        baseRepositoryDelegate.setModuleEnabled(enabled, Module.Type.AMENITY_RESERVATIONS)
    }

    fun fetchAmenities(): Single<List<Amenity3>> {
        return amenityReservationsWebService.getAmenitiesV2(emptyMap())
            .compose(baseRepositoryDelegate.getODataTransformer(Amenity3::class))
    }

    fun saveAmenities(
        newAmenities: List<Amenity3>,
        realm: Realm
    ): RealmResults<Amenity3> {
        // Entries created locally (pending true) are left out, so this sync never replaces or
        // deletes them.
        val savedEntities = realm.where(Amenity3::class.java)
            .equalTo("pending", false)
            .findAll()
        val map = baseRepositoryDelegate.mapByRemoteId(savedEntities)

        // Stored entries with local changes are kept; otherwise the new entry replaces the stored one
        newAmenities
            .distinctBy(Amenity3::userId)
            .forEach { amenity ->
                val previousValue = map.remove(amenity.userId)
                // A missing stored entry (null) or one with isRemembered false gives true; only
                // isRemembered true skips the insert.
                val shouldInsert = previousValue?.isRemembered != true
                if (shouldInsert) {
                    // The stored token3 is carried over to the new entry's token before the new
                    // entry overwrites the stored row.
                    previousValue?.let { amenity.token = it.token3 }
                    realm.insertOrUpdate(amenity)
                }
            }

        // Stored entries missing from the new list are removed
        map.values.forEach { it.deleteFromRealm() }

        // Catches stored entries with hidden set that might have survived the passes above.
        val createdAmendities = realm.where(Amenity3::class.java)
            .equalTo("pending", false)
            .equalTo("hidden", true)
            .findAll()

        if (createdAmendities.isNotEmpty()) {
            val amenityMap = baseRepositoryDelegate.mapByRemoteId(newAmenities)
            createdAmendities.forEach {
                if (amenityMap[it.remoteId] == null) {
                    it.deleteFromRealm()
                }
            }
        }

        // The result holds every stored entry, pending ones included.
        return realm.where(Amenity3::class.java).findAll()
    }
}
