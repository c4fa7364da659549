/*
 * Keeps the services and offers data in Realm and moves it to and from the server. Screens observe
 * stored rows through getLiveEntities and the Realm query methods here, and the lookup-by-id
 * methods return an "invalid_id" placeholder instead of failing. Local writes (requests, notes,
 * profiles) commit in their own transaction and then append a one-time work request to the shared
 * synchronization chain. Fetch and change methods call BLClient. The merge and save methods write
 * server results into a Realm the caller passes, so they must run inside the caller's write
 * transaction, and markModule records sync failure per module.
 */
package com.welravia.mainapp.servicesandoffers.model

import android.location.Location
import androidx.work.ExistingWorkPolicy
import com.google.android.gms.maps.model.LatLng
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.Resource2
import com.welravia.mainapp.core.utils.enqueueSyncWork
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.modules.model.ModuleRecord
import com.welravia.mainapp.network.BLClient
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.Sort

/**
 * Service request forms (ServiceOffer3), the resident's service requests (ServiceRequestRealm) and
 * notes (ServiceRequestNote2), the services occupant profile (OccupantAccount), local offers
 * (Offer2, Category) and preferred vendors (PropertyProvider). Screens observe the stored rows;
 * new requests, notes and profile changes are stored and pushed by the workers.
 */
object ServicesAndOffersRepository : BaseRepository() {

    val instance: ServicesAndOffersRepository
        get() = this

    /**
     * Every local write in this object appends its work to the one "synchronization" chain; APPEND
     * makes the new request run after whatever work is already queued there instead of replacing
     * it.
     */
    private fun enqueue(work: androidx.work.OneTimeWorkRequest) =
        appWorkManager.enqueueSyncWork("synchronization", ExistingWorkPolicy.APPEND, work)

    /**
     * Sets syncFailed on the ModuleRecord whose remoteId is the module type's id as text; if no
     * such record is stored, nothing changes.
     */
    private fun markModule(type: Module.Type, failed: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where(ModuleRecord::class.java).equalTo("remoteId", type.id.toString()).findFirst()?.syncFailed = failed
            }
        }
    }

    /**
     * The user id of the authorized building, or an empty string when no building is authorized;
     * the profile calls pass it to the server.
     */
    private fun userId() = BuildingRepository.instance.getAuthorizedBuilding()?.userId.orEmpty()

    // Forms

    fun getServiceRequestForms(): Flowable<List<ServiceRequestForm>> = getLiveEntities(ServiceRequestFormsObservable)

    fun serviceRequestForms(realm: Realm): Flowable<List<ServiceRequestForm>> =
        realm.where(ServiceOffer3::class.java).sort("name").findAllAsync().asFlowable()
            .filter(ServiceRequestFormsLoadedFilter).flatMap(ServiceRequestFormsListMapper)

    // A form is found by its local or its server id
    fun getServiceRequestForm(id: String): Single<ServiceRequestForm> = Single.fromCallable {
        // Matches either id column; when nothing matches, a form with localId "invalid_id" is
        // returned instead of an error, so callers must check for it.
        Realm.getDefaultInstance().use { realm ->
            realm.where(ServiceOffer3::class.java).equalTo("localId", id).or().equalTo("remoteId", id).findFirst()
                ?.let { ServiceRequestForm(it) } ?: ServiceRequestForm(localId = "invalid_id")
        }
    }

    // Requests and notes

    fun submitServiceRequest(request: ServiceRequest) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(ServiceRequestRealm(request).apply {
                    // The request keeps the form's server id, which toServiceRequest later uses to
                    // find the form again; a request without a form stores null.
                    formId = request.form?.remoteId
                    // A request with no date gets the current time.
                    createDate = request.createDate ?: java.util.Date()
                    // A request with null formData gets an empty list.
                    formData = io.realm.RealmList<ServiceRequestFormPrompt2>().apply {
                        request.formData?.forEach { data -> add(ServiceRequestFormPrompt2(data)) }
                    }
                })
            }
        }
        // Enqueued only after the transaction has committed, so the new row is stored before the
        // work is scheduled.
        enqueue(CreateServiceRequestWorker.createWorkRequest())
    }

    fun observeOpenServiceRequests(): Flowable<List<ServiceRequest>> = getLiveEntities(ServiceRequestsObservable)

    // Requests neither completed nor canceled, newest first
    fun serviceRequests(realm: Realm): Flowable<List<ServiceRequest>> =
        realm.where(ServiceRequestRealm::class.java).isNull("completedDate").isNull("canceledDate").findAllAsync().asFlowable()
            .filter(ServiceRequestsLoadedFilter).flatMap(ServiceRequestsListMapper(realm)).map(ServiceRequestsSorter)

    fun getServiceRequest(id: String): Flowable<ServiceRequest> = observeServiceRequest(id)

    fun observeServiceRequest(id: String): Flowable<ServiceRequest> = getLiveEntities(ServiceRequestByIdQuery(id))

    /**
     * The form id is tried first and the local tag (the form's local id, set in saveSyncResults)
     * second, and either may match a form's remoteId or localId; no match leaves form null.
     */
    fun toServiceRequest(request: ServiceRequestRealm, realm: Realm): ServiceRequest = ServiceRequest(request).apply {
        form = (request.formId ?: request.localTag)?.let { id ->
            realm.where(ServiceOffer3::class.java).equalTo("remoteId", id).or().equalTo("localId", id).findFirst()
        }?.let { ServiceRequestForm(it) }
    }

    fun saveServiceRequestNote(note: ServiceRequestNote) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // The note names its request by local id, but it is stored with that request's
                // fallback instead, which is null if no request has that local id.
                val request = it.where(ServiceRequestRealm::class.java).equalTo("localId", note.serviceRequestId).findFirst()
                val saved = it.copyToRealm(ServiceRequestNote2(note).apply { serviceRequestId = request?.fallback })
                // Appends the managed copy to the request's notes, creating the list when absent;
                // with no request found the note is stored unattached.
                request?.notes = (request?.notes ?: io.realm.RealmList()).apply { add(saved) }
            }
        }
        // Notes use the same worker as requests.
        enqueue(CreateServiceRequestWorker.createWorkRequest())
    }

    // Posts new requests, then new notes
    val serviceRequests: Single<List<Resource2<ServiceRequestNote2>>>
        get() = changeRemoteEntity(ServiceRequestCreatedQuery, ServiceRequestRequest, ServiceRequestResourceApplier)
            .flatMap { changeRemoteEntity(ServiceRequestNoteCreatedQuery, ServiceRequestNoteRequest, ServiceRequestNoteResourceApplier) }

    /**
     * Fetches all requests with no query options; getODataTransformer turns the response into
     * entities of the given class, and the same pattern serves forms, vendors and offers below.
     */
    fun fetchServiceRequests(): Single<List<ServiceRequestRealm>> =
        BLClient.apiService.getServiceRequests(mapOf()).compose(getODataTransformer(ServiceRequestRealm::class))

    fun fetchServiceOffers(): Single<List<ServiceOffer3>> =
        BLClient.apiService.getServiceRequestForms(mapOf()).compose(getODataTransformer(ServiceOffer3::class))

    /**
     * setOccupantProfileNotified marks this same SERVICES module.
     */
    fun setSyncFailed(failed: Boolean) = markModule(Module.Type.SERVICES, failed)

    // Stored forms keep their local ids; forms the server no longer sends are removed
    fun mergeServiceForms(forms: List<ServiceOffer3>, realm: Realm): List<ServiceOffer3> {
        // Only server-sent forms (isCreated false) are candidates for update or removal, so forms
        // created on the device are never touched here.
        val saved = realm.where(ServiceOffer3::class.java).equalTo("isCreated", false).findAll().associateBy { it.remoteId }.toMutableMap()
        // Duplicate server ids keep the first. Example: stored A (local l1) and B (isUpdated),
        // incoming A, B, C: A is written with localId l1, B is skipped so its local edits stay, C
        // is inserted as is, and any stored form not in the list is deleted after the loop.
        for (form in forms.distinctBy { it.remoteId }) {
            val savedForm = saved.remove(form.remoteId)
            if (savedForm != null && savedForm.isUpdated) continue
            savedForm?.let { form.localId = it.localId }
            realm.insertOrUpdate(form)
        }
        saved.values.forEach { it.deleteFromRealm() }
        // Returns every stored form, device-created ones included.
        return realm.where(ServiceOffer3::class.java).findAll()
    }

    // Requests not yet posted, and notes not yet posted, stay
    fun saveSyncResults(forms: List<ServiceOffer3>, requests: List<ServiceRequestRealm>, realm: Realm) {
        // Maps each form's server id to its local id, for the requests' localTag.
        val formIds = forms.associate { it.remoteId to it.localId }
        // Only requests with isFlagged false can be replaced or deleted; flagged rows are left as
        // they are. They are keyed by fallback to match the incoming requests.
        val saved = realm.where(ServiceRequestRealm::class.java).equalTo("isFlagged", false).findAll()
            .associateBy { it.fallback }.toMutableMap()
        // Duplicates by fallback keep the first; a matched request takes the stored row's local
        // id, so the local key survives the sync.
        for (request in requests.distinctBy { it.fallback }) {
            val savedRequest = saved.remove(request.fallback)
            savedRequest?.let { request.localId = it.localId }
            // Null when the request's form is not among this sync's forms.
            request.localTag = formIds[request.formId]
            request.form = forms.firstOrNull { it.remoteId == request.formId } // the stored form, not a second copy
            // Synced notes of the stored row are copied out as unmanaged objects and added to the
            // incoming request, so they are written again with it.
            savedRequest?.notes?.filter { it.isSynced }?.forEach { note ->
                request.notes = (request.notes ?: io.realm.RealmList()).apply { add(realm.copyFromRealm(note)) }
            }
            // Runs before insertOrUpdate replaces the row.
            savedRequest?.detachChildren()
            realm.insertOrUpdate(request)
        }
        // Stored unflagged requests the server did not return are detached from their children and
        // deleted.
        saved.values.forEach {
            it.detachChildren()
            it.deleteFromRealm()
        }
    }

    // Providers

    fun observeProvider(id: String?): Single<Provider> = getProvider(id.orEmpty())

    fun getProvider(id: String): Single<Provider> = Single.fromCallable {
        // Tries the local id, then the server providerId. The match is copied out of Realm, so the
        // Provider stays usable after the Realm closes; no match gives an "invalid_id"
        // placeholder.
        Realm.getDefaultInstance().use { realm ->
            // Screens pass a provider's local id (Provider.id) or its server id
            (realm.where(BLProvider::class.java).equalTo("localId", id).findFirst()
                ?: realm.where(BLProvider::class.java).equalTo("providerId", id).findFirst())?.let { Provider(realm.copyFromRealm(it)) }
                ?: Provider(localId = "invalid_id")
        }
    }

    fun observePreferredVendors(): Flowable<List<PreferredVendor>> = getLiveEntities(PreferredVendorsObservable)

    /**
     * Only vendors flagged to show on the resident portal.
     */
    fun preferredVendors(realm: Realm): Flowable<List<PreferredVendor>> =
        realm.where(PropertyProvider::class.java).equalTo("isShowOnResidentPortal", true).findAllAsync().asFlowable()
            .filter(PropertyProvidersLoadedCheck).flatMap(PreferredVendorsMapper)

    fun fetchPropertyProviders(): Single<List<PropertyProvider>> =
        BLClient.apiService.getPreferredVendors(mapOf()).compose(getODataTransformer(PropertyProvider::class))

    /**
     * The argument is stored as the LOCAL_BUSINESSES module's syncFailed.
     */
    fun setVendorsEnabled(failed: Boolean) = markModule(Module.Type.LOCAL_BUSINESSES, failed)

    fun saveServices(providers: List<PropertyProvider>, realm: Realm) {
        // Replaces all vendors: each stored vendor's linked provider is deleted before the vendor
        // itself, then the new list is inserted, so an empty list leaves none.
        realm.where(PropertyProvider::class.java).findAll().forEach { it.provider?.deleteFromRealm(); it.deleteFromRealm() }
        providers.forEach { realm.insertOrUpdate(it) }
    }

    // Offers

    fun getOffers(sortOrder: OfferSortOrder, categoryId: String?, distance: Float?, providerName: String?): Flowable<List<Offer>> =
        getLiveEntities(OffersObservable(sortOrder, categoryId, distance, providerName))

    // A null distance, category or provider name means any
    fun offers(sortOrder: OfferSortOrder, categoryId: String?, distance: Float?, providerName: String?, realm: Realm): Flowable<List<Offer>> {
        // Hidden offers are always excluded; each filter below adds a condition that must also
        // hold.
        val query = realm.where(Offer2::class.java).equalTo("isHidden", false)
        categoryId?.let { query.equalTo("categoryId", it) }
        // Distance is filtered in memory over every stored offer, hidden ones included, and
        // applied as an offerId set. An offer with no distance counts as Float.MAX_VALUE and never
        // passes. Example: with limit 5 and offers at 3.2 miles, at 7.0 miles and one without
        // distance, only the 3.2 offer's id is kept.
        if (distance != null) query.`in`("offerId", realm.where(Offer2::class.java).findAll()
            .filter { (it.distance ?: Float.MAX_VALUE) <= distance }.mapNotNull { it.offerId }.toTypedArray())
        // The provider name must match exactly; an offer without a provider never matches.
        if (providerName != null) query.`in`("offerId", realm.where(Offer2::class.java).findAll()
            .filter { it.provider?.name == providerName }.mapNotNull { it.offerId }.toTypedArray())
        when (sortOrder) {
            OfferSortOrder.MOST_RECENT -> query.sort("createDate", Sort.DESCENDING)
            // Category order sorts by category id, not by name.
            OfferSortOrder.CATEGORY -> query.sort("categoryId")
            OfferSortOrder.DISTANCE -> query.sort("distance")
        }
        return query.findAllAsync().asFlowable().filter(OffersLoadedCheck).flatMap(OffersMapper)
    }

    fun getCategories(): Flowable<List<OfferCategory>> = getLiveEntities(OfferCategoriesObservable)

    fun offerCategories(realm: Realm): Flowable<List<OfferCategory>> =
        realm.where(Category::class.java).equalTo("isHidden", false).sort("name").findAllAsync().asFlowable()
            .filter(CategoriesLoadedCheck).flatMap(OfferCategoriesMapper)

    fun getOfferById(id: String): Single<Offer> = Single.fromCallable {
        // Copied out of Realm like getProvider; no match gives an "invalid_id" placeholder.
        Realm.getDefaultInstance().use { realm ->
            realm.where(Offer2::class.java).equalTo("localId", id).findFirst()?.let { Offer(realm.copyFromRealm(it)) }
                ?: Offer(localId = "invalid_id")
        }
    }

    fun fetchOffers(): Single<List<Offer2>> = BLClient.apiService.getOffers(mapOf()).compose(getODataTransformer(Offer2::class))

    fun setOffersNotified(failed: Boolean) = markModule(Module.Type.LOCAL_OFFERS, failed)

    // Each offer keeps its distance in miles from the building
    fun saveOffers(buildingLatLng: LatLng?, offers: List<Offer2>, realm: Realm) {
        // Both tables are cleared first, so the saved list replaces every stored offer and
        // category.
        realm.delete(Offer2::class.java)
        realm.delete(Category::class.java)
        offers.forEach { offer ->
            val at = offer.provider?.coordinates
            // Distance is set only when both the building position and the provider's coordinates
            // are known; otherwise the offer keeps the distance it arrived with.
            if (buildingLatLng != null && at != null) {
                val meters = FloatArray(1)
                Location.distanceBetween(buildingLatLng.latitude, buildingLatLng.longitude, at.latitude, at.longitude, meters)
                // Meters to miles at 1609.344 m per mile; for example, 3218.688 m gives 2.0.
                offer.distance = meters[0] / 1609.344f
            }
            realm.insertOrUpdate(offer)
        }
    }

    // Occupant profile and the services waiver

    fun getServicesWaiverStatus(): Flowable<OccupantProfile> = observeOccupantProfile()

    fun observeOccupantProfile(): Flowable<OccupantProfile> = getLiveEntities(OccupantProfileObservable)

    fun occupantProfile(realm: Realm): Flowable<OccupantProfile> =
        realm.where(OccupantAccount::class.java).findAllAsync().asFlowable()
            .filter(OccupantAccountLoadedFilter).flatMap(OccupantProfileMapper)

    fun createOccupantProfile(profile: OccupantProfile) {
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.insertOrUpdate(OccupantAccount(profile)) } }
        enqueue(CreateOccupantProfileWorker.createWorkRequest())
    }

    fun saveOccupantProfile(profile: OccupantProfile) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Only the waiver flag is copied from profile. isActive true marks the stored row
                // so that saveOccupantAccount will not replace it with the server copy. With no
                // row of that localId nothing changes, yet the work is still queued.
                it.where(OccupantAccount::class.java).equalTo("localId", profile.localId).findFirst()?.apply {
                    isServicesWaiverConfirmed = profile.isServicesWaiverConfirmed
                    isActive = true
                }
            }
        }
        enqueue(CreateOccupantProfileWorker.createWorkRequest())
    }

    // Posts new profiles, then changed ones, then reads the resident's profile back
    fun getOccupantAccounts(): Single<List<Resource2<OccupantAccount>>> =
        changeRemoteEntity(OccupantProfileCreatedQuery, OccupantProfileRequest, OccupantProfileResourceApplier)
            .flatMap(AfterOccupantResourcesSaved)

    /**
     * The Single built from OccupantAccountAfterResources is waited for and its value dropped; the
     * emitted list is the change results.
     */
    fun syncOccupantProfiles(): Single<List<Resource2<OccupantAccount>>> =
        changeRemoteEntity(OccupantProfileQuery, OccupantProfileUpdater, OccupantActiveReset)
            .flatMap { results -> Single.wrap(OccupantAccountAfterResources(results)).map { results } }

    /**
     * The fetched account is stored only on success, through saveOccupantAccount in a new
     * transaction on the thread that delivers the result.
     */
    fun getMyOccupantProfile(): Single<OccupantAccount> = fetchOccupantAccount().doOnSuccess { account ->
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { saveOccupantAccount(account, it) } }
    }

    // Sends the stored waiver acceptance to the server
    fun syncDisclaimerAcceptance(): Single<Any> = Single.defer {
        // Deferred, so the stored account is read at each subscription; it is copied out so the
        // Realm can close.
        val account = Realm.getDefaultInstance().use { realm ->
            realm.where(OccupantAccount::class.java).findFirst()?.let { realm.copyFromRealm(it) }
        }
        // With no stored account, nothing is sent and Unit is emitted. Otherwise the waiver flag
        // is set on the copy only, not on the stored row, and the copy is patched to the server.
        if (account == null) Single.just(Unit)
        else BLClient.apiService.patchServicesOccupantProfile(userId(), account.apply { isServicesWaiverConfirmed = true }).map { it as Any }
    }

    fun fetchOccupantAccount(): Single<OccupantAccount> = BLClient.apiService.getServicesOccupantProfile(userId())

    fun setOccupantProfileNotified(failed: Boolean) = markModule(Module.Type.SERVICES, failed)

    // A profile created or changed here and not yet sent is kept
    fun saveOccupantAccount(account: OccupantAccount, realm: Realm) {
        // Any stored owner or active row blocks the write, so a profile created or changed on the
        // device is not overwritten by the server's.
        if (realm.where(OccupantAccount::class.java).equalTo("isOwner", true).or().equalTo("isActive", true).count() > 0) return
        // Otherwise all stored accounts are cleared, leaving only the fetched one.
        realm.delete(OccupantAccount::class.java)
        realm.insertOrUpdate(account)
    }
}
