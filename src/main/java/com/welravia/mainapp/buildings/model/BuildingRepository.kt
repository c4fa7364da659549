/*
 * Keeps the signed-in user's selected building as JSON in private SharedPreferences and reads the
 * user's profile, the building and its staff contacts from the default Realm. One-shot getters
 * open a Realm, map the first stored row to a view object and close it again. The observe streams
 * are deferred, so each subscriber gets its own Realm, which is closed when that stream ends. The
 * merge methods delete the old rows and then insert the new ones without opening a transaction, so
 * the caller must already be inside a write transaction. The fetch methods only return the server
 * call and store nothing.
 */
package com.welravia.mainapp.buildings.model

import android.content.Context
import com.welravia.mainapp.bulletinboard.model.UnsyncedPostingsCountObserver
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.modules.model.ModuleRecord
import com.welravia.mainapp.networkold.BLClientOld
import com.welravia.mainapp.requests.model.UnsyncedActionsCountQuery
import com.welravia.mainapp.requests.model.UnsyncedRequestsCountQuery
import com.welravia.mainapp.servicesandoffers.model.UnsyncedServiceRequestsCount
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm

/**
 * The signed-in user's buildings: the selected (authorized) building in private preferences, the
 * user authorization (UserProfile), the building (Building3) and its contacts (StaffMember) in Realm.
 */
object BuildingRepository {

    /**
     * Returns the object itself, so callers that use an instance accessor reach the same single
     * object.
     */
    val instance: BuildingRepository
        get() = this

    /**
     * SharedPreferences is looked up again through applicationContext on every access, not cached
     * in a field.
     */
    private val preferences
        get() = applicationContext.getSharedPreferences("building_repository", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * The JvmName annotations rename the property accessors so they do not clash on the JVM with
     * the explicit getAuthorizedBuilding and setAuthorizedBuilding functions below.
     */
    @get:JvmName("authorizedBuildingValue")
    @set:JvmName("authorizedBuildingValue")
    var authorizedBuilding: AuthorizedBuilding?
        get() = preferences.getString("authorized_building", null)?.let { gson.fromJson(it, AuthorizedBuilding::class.java) }
        set(value) {
            // Passing null removes the key, so later reads return null; commit writes
            // synchronously on the calling thread and its boolean result is ignored.
            preferences.edit().putString("authorized_building", value?.let { gson.toJson(it) }).commit()
        }

    fun getAuthorizedBuilding(): AuthorizedBuilding? = authorizedBuilding

    fun setAuthorizedBuilding(building: AuthorizedBuilding?) {
        authorizedBuilding = building
    }

    /**
     * The Realm is closed as soon as the read ends, which works because getUserAuthorizationEntity
     * returns a detached copy that the UserAuthorization is built from.
     */
    @get:JvmName("userAuthorizationValue")
    val userAuthorization: UserAuthorization?
        get() = Realm.getDefaultInstance().use { realm -> getUserAuthorizationEntity(realm)?.let { UserAuthorization(it) } }

    fun getUserAuthorization(): UserAuthorization? = userAuthorization

    /** A detached copy of the stored user authorization. */
    fun getUserAuthorizationEntity(realm: Realm): UserProfile? =
        realm.where(UserProfile::class.java).findFirst()?.let { realm.copyFromRealm(it) }

    /** Replaces the stored user authorization and its buildings; call inside a transaction. */
    fun mergeUserAuthorization(profile: UserProfile?, realm: Realm) {
        // A null profile leaves the stored profile and buildings as they are.
        if (profile == null) return
        // Every UserProfile and Building2 row is cleared first, so rows missing from the new
        // profile do not survive the merge.
        realm.delete(UserProfile::class.java)
        realm.delete(Building2::class.java)
        realm.insertOrUpdate(profile)
    }

    /**
     * The filter skips the first, not-yet-loaded emission and any empty result, so first() always
     * finds a row; nothing is emitted while no profile is stored, and doFinally closes this
     * subscriber's Realm on completion, error or cancellation.
     */
    fun observeUserAuthorizationStream(): Flowable<UserAuthorization> = Flowable.defer {
        val realm = Realm.getDefaultInstance()
        realm.where(UserProfile::class.java).findAllAsync().asFlowable()
            .filter { it.isLoaded && it.isNotEmpty() }
            .map { UserAuthorization(it.first()!!) }
            .doFinally { realm.close() }
    }

    /** The user's buildings whose name or street address contains the filter (all when blank). */
    fun observeAuthorizedBuildings(nameFilter: String?, addressFilter: String?): Flowable<List<AuthorizedBuilding>> =
        observeUserAuthorizationStream().map { authorization ->
            authorization.buildings.orEmpty().filter { building ->
                nameFilter.isNullOrBlank() && addressFilter.isNullOrBlank() ||
                    !nameFilter.isNullOrBlank() && building.name?.contains(nameFilter, true) == true ||
                    !addressFilter.isNullOrBlank() && building.streetAddress?.contains(addressFilter, true) == true
            }
        }

    /**
     * With both filters null, the first clause of the filter holds for every building, so all
     * buildings are returned.
     */
    fun queryAuthorizedBuildings(): Flowable<List<AuthorizedBuilding>> = observeAuthorizedBuildings(null, null)

    /**
     * Renamed on the JVM for the same reason as authorizedBuilding; the Building is built while
     * the Realm is still open.
     */
    @get:JvmName("buildingValue")
    val building: Building?
        get() = Realm.getDefaultInstance().use { realm -> realm.where(Building3::class.java).findFirst()?.let { Building(it) } }

    fun getBuilding(): Building? = building

    fun observeBuildingStream(): Flowable<Building> = Flowable.defer {
        val realm = Realm.getDefaultInstance()
        realm.where(Building3::class.java).findAllAsync().asFlowable()
            .filter { it.isLoaded && it.isNotEmpty() }
            .map { Building(it.first()!!) }
            .doFinally { realm.close() }
    }

    /**
     * Returns the server request unsubscribed; nothing is written to Realm here.
     */
    fun fetchBuildingInfo(): Single<BuildingDetails> = BLClientOld.apiService.getBuildingData(2)

    /** Replaces the stored building; call inside a transaction. */
    fun mergeBuildings(building: Building3?, realm: Realm) {
        // A null building keeps the stored building and its ModuleRecord rows; otherwise all
        // Building3 and ModuleRecord rows are deleted before the new building is written.
        if (building == null) return
        realm.delete(Building3::class.java)
        realm.delete(ModuleRecord::class.java)
        realm.insertOrUpdate(building)
    }

    fun fetchBuildingContacts(): Single<List<StaffMember>> = BLClientOld.apiService.contacts

    /** Replaces the stored building contacts; call inside a transaction. */
    fun mergeBuildingContacts(contacts: List<StaffMember>, realm: Realm) {
        // The contacts are replaced as a whole, so an empty list clears every stored contact.
        realm.delete(StaffMember::class.java)
        contacts.forEach { realm.insertOrUpdate(it) }
    }

    fun setBuildingContactsNotified(notified: Boolean) {
        // apply writes in the background, unlike the commit used for authorizedBuilding.
        preferences.edit().putBoolean("building_contacts_notified", notified).apply()
    }

    /**
     * The filter checks only isLoaded, so an empty list is emitted when no contacts are stored,
     * unlike the building and profile streams.
     */
    fun getBuildingContacts(): Flowable<List<BuildingContact>> = Flowable.defer {
        val realm = Realm.getDefaultInstance()
        realm.where(StaffMember::class.java).findAllAsync().asFlowable()
            .filter { it.isLoaded }
            .map { contacts -> contacts.map { BuildingContact(it) } }
            .doFinally { realm.close() }
    }

    /**
     * The 0-or-1 element list emits the contact on each change of the contact list while it
     * exists; a change without that id emits nothing and the stream stays open.
     */
    fun getBuildingContact(id: String): Flowable<BuildingContact> =
        getBuildingContacts().flatMap { contacts -> Flowable.fromIterable(contacts.filter { it.id == id }.take(1)) }

    /** How many items made or changed here still wait for upload (repairs, their actions, postings, service requests). */
    fun observeUnreadTotal(): Flowable<Int> = Flowable.defer {
        // All four counters query one shared Realm, which is closed when the combined stream ends;
        // combineLatest emits only after every counter has emitted once, e.g. 2, 0, 1 and 0 give
        // 3.
        val realm = Realm.getDefaultInstance()
        Flowable.combineLatest(
            UnsyncedRequestsCountQuery().invoke(realm),
            UnsyncedActionsCountQuery().invoke(realm),
            UnsyncedPostingsCountObserver.invoke(realm),
            UnsyncedServiceRequestsCount().invoke(realm)
        ) { a: Int, b: Int, c: Int, d: Int -> a + b + c + d }
            .doFinally { realm.close() }
    }

    /**
     * Same stream as observeUnreadTotal.
     */
    fun observeUnreadCount(): Flowable<Int> = observeUnreadTotal()
}
