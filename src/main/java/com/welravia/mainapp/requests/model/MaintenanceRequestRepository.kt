/*
 * Keeps maintenance requests, their categories, activity-log actions and photo attachments in a
 * local Realm store and hands them to callers as RxJava streams. Reads turn Realm rows into model
 * objects and resolve each request's category by local id. When a row is missing, they return an
 * "invalid_id" placeholder instead of null. Local edits are written in async transactions, and
 * once a write commits, a work request is enqueued under the shared "synchronization" name. The
 * three save methods merge server lists into the store, keeping rows with pending local changes
 * and deleting saved rows the server no longer sends.
 */
package com.welravia.mainapp.requests.model

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.core.model.BLWaiverType
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.Resource2
import com.welravia.mainapp.core.utils.enqueueSyncWork
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.core.utils.sortByParent
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import java.util.UUID
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

/**
 * A singleton, so every caller shares it. It holds no fields of its own, and each method works on
 * the Realm it is given or opens itself.
 */
object MaintenanceRequestRepository : BaseRepository() {

    /**
     * Enqueues the update worker and then closes the Realm passed in, so the caller hands over
     * that instance and must not use it afterward.
     */
    private fun scheduleUpdateSync(
        realm: Realm
    ) {
        val work = UpdateRequestWorker.buildWorkRequest()

        // Passes ExistingWorkPolicy.APPEND, the WorkManager policy under which new work with an
        // existing unique name runs after the unfinished work instead of replacing it.
        appWorkManager.enqueueSyncWork(
            "synchronization",
            ExistingWorkPolicy.APPEND,
            work
        )

        realm.close()
    }

    /**
     * Works like scheduleUpdateSync but enqueues the create worker's request. It is called from
     * addRequest's success callback and also closes the given Realm.
     */
    private fun scheduleCreateSync(
        realm: Realm
    ) {
        val work = CreateRequestWorker.createWorkRequest()

        appWorkManager.enqueueSyncWork(
            "synchronization",
            ExistingWorkPolicy.APPEND,
            work
        )

        realm.close()
    }

    /**
     * Called after an action insert commits. Like scheduleCreateSync, it enqueues the create
     * worker's request and closes the given Realm.
     */
    private fun scheduleActionSync(
        realm: Realm
    ) {
        val work = CreateRequestWorker.createWorkRequest()

        appWorkManager.enqueueSyncWork(
            "synchronization",
            ExistingWorkPolicy.APPEND,
            work
        )

        realm.close()
    }

    /**
     * Runs a synchronous lookup of every action whose requestLocalId matches, so the id must be a
     * request's localId. No match gives an empty list.
     */
    internal fun queryRequestActions(
        requestId: String,
        realm: Realm
    ): List<ActivityLogEntry> {

        return realm
            .where(
                MaintenanceRequestWork::class.java
            )
            .equalTo(
                "requestLocalId",
                requestId
            )
            .findAll()
            .map { ActivityLogEntry(it) }
    }

    internal fun getMaintenanceRequests(
        realm: Realm
    ): Flowable<List<RepairRequest>> {

        // Closed requests are excluded and the newest createDate comes first. findAllAsync returns
        // at once and fills the results later.
        val maintenanceRequestEntities = realm
            .where(
                ServiceRequest::class.java
            )
            .notEqualTo(
                "statusDescription",
                RequestStatus.Closed.value
            )
            .sort(
                "createDate",
                Sort.DESCENDING
            )
            .findAllAsync()

        val maintenanceRequestFlowable = maintenanceRequestEntities
            .asFlowable()
            .filter {
                // The first emission of an async query can arrive before it has loaded. Dropping
                // it avoids publishing an empty list for a store that does hold requests.
                it.isLoaded
            }
            .flatMap { results ->
                Flowable
                    .fromIterable(results)
                    .map {

                        // Each change of the results rebuilds the whole list, so subscribers
                        // always receive a complete snapshot rather than a delta.
                        val result = RepairRequest(it)

                        // categoryName holds the category's localId. A null name leaves category
                        // null, while a name with no matching row yields the "invalid_id"
                        // placeholder.
                        result.category = it.categoryName?.let { categoryId ->
                            getRequestCategory(
                                categoryId,
                                realm
                            )
                        }

                        result
                    }
                    .toList()
                    .toFlowable()
            }

        return maintenanceRequestFlowable

    }

    internal fun getRequestCategoriesTopLevel(
        realm: Realm
    ): Flowable<List<RequestCategory2>> {

        // Top-level categories are the rows whose header field is null. parentLocalId, which
        // getRequestSubcategories filters on, is not consulted here.
        val entityResults = realm
            .where(
                RequestCategory::class.java
            )
            .isNull(
                "header"
            )
            .findAllAsync()

        val flowable = entityResults
            .asFlowable()
            .filter {
                it.isLoaded
            }
            .flatMap { results ->
                Flowable
                    .fromIterable(results)
                    .map {
                        RequestCategory2(it)
                    }
                    .toList()
                    .toFlowable()
            }

        return flowable

    }

    internal fun getRequestSubcategories(
        parentId: String,
        realm: Realm
    ): Flowable<List<RequestCategory2>> {

        // Matches on parentLocalId, which saveRequestCategories fills from the parent's localId,
        // so parentId must be a local id.
        val entityResults = realm
            .where(
                RequestCategory::class.java
            )
            .equalTo(
                "parentLocalId",
                parentId
            )
            .findAllAsync()

        val flowable = entityResults
            .asFlowable()
            .filter {
                it.isLoaded
            }
            .flatMap { results ->
                Flowable
                    .fromIterable(results)
                    .map {
                        RequestCategory2(it)
                    }
                    .toList()
                    .toFlowable()
            }

        return flowable

    }

    /**
     * One of the three pushes that zipRemoteSyncs combines.
     */
    private fun updateRemoteMaintenanceRequest(): Single<List<Resource2<Boolean>>> = changeRemoteEntity(
        UpdateRemoteRequestsQuery,
        UpdateRequestCall,
        UpdateRequestResultHandler
    )

    private fun applyRequestUpdate(
        updatedRequest: RepairRequest,
        realm: Realm
    ) {

        // Looks the request up by localId. If no row is stored, the whole update, attachments
        // included, is skipped without error.
        realm.where(
            ServiceRequest::class.java
        ).equalTo(
            "localId",
            updatedRequest.localId
        ).findFirst()?.also { savedRequest ->

            savedRequest.apply {

                // Marks the row as locally edited. saveMaintenanceRequests skips incoming copies
                // of rows with isDirty set, so this edit is not overwritten by a server merge.
                isDirty = true
                description = updatedRequest.description
                urgencyName = updatedRequest.urgencyName
                phoneNumber = updatedRequest.phoneNumber
                entryInstructions = updatedRequest.entryInstructions
                statusDescription = updatedRequest.statusDescription
                additionalNotificationEmail = updatedRequest.additionalNotificationEmail
                isEntryAllowed = updatedRequest.isEntryAllowed
                closeDate = updatedRequest.closeDate

                // A null category leaves categoryName, categoryId and statusCode unchanged.
                updatedRequest.category?.also { selectedCategory ->

                    categoryName = selectedCategory.localId

                    val nextCategory = realm.where(
                        RequestCategory::class.java
                    ).equalTo(
                        "localId",
                        selectedCategory.localId
                    ).findFirst()

                    // If the category row is missing, categoryName is still updated while
                    // categoryId and statusCode keep their old values.
                    nextCategory?.also {
                        categoryId = it.remoteId
                        // statusCode becomes the label for the category's waiverType. A null
                        // waiverType sets it to null.
                        statusCode = it.waiverType?.let { type ->
                            BLWaiverType.labelForId(type.toInt())
                        }
                    }
                }
            }

            // Indexes the stored attachments by localId in a mutable copy. Matched entries are
            // removed below, so whatever remains afterward are attachments the update dropped.
            val oldAttachmentsMap = savedRequest.attachments
                ?.let { HashMap(it.associateBy { photo -> photo.localId }) }
                ?: HashMap()

            for (updatePhoto in updatedRequest.attachments) {

                val existingPhoto = oldAttachmentsMap.remove(
                    updatePhoto.localId
                )

                // Only photos with an unknown localId are added; stored ones are left untouched
                // even if their fields differ. Example: stored {a, b} and update {b, c}. Then c is
                // added, b is kept as is, and a stays in the map for the loop below.
                if (existingPhoto == null) {

                    RequestPhoto(updatePhoto).apply {

                        // uploadPath takes the request's remoteId, the same value
                        // saveMaintenanceRequests assigns to incoming attachments.
                        uploadPath = savedRequest.remoteId

                        guid = UUID.randomUUID().toString()

                        // If the request has no attachment list, the safe call also skips
                        // evaluating its argument. The photo is then neither copied into Realm nor
                        // linked.
                        savedRequest.attachments?.add(
                            realm.copyToRealm(
                                this
                            )
                        )
                    }
                }
            }

            // Attachments removed from the request: drop them locally or mark them for the remote delete
            oldAttachmentsMap.values.forEach {
                // Attachments with isSynced set are deleted at once. Others stay with isCached
                // set, and saveMaintenanceRequests later passes that mark to the incoming
                // attachment with the same remoteId.
                if (it.isSynced) {
                    it.deleteFromRealm()
                }
                else {
                    it.isCached = true
                }
            }
        }
    }

    private fun applyNewAction(
        newAction: ActivityLogEntry,
        realm: Realm
    ) {

        // newAction.requestId is matched against a request's localId. If no request matches, no
        // action is stored.
        val savedRequest = realm
            .where(
                ServiceRequest::class.java
            )
            .equalTo(
                "localId",
                newAction.requestId
            )
            .findFirst()

        savedRequest?.also {

            MaintenanceRequestWork(
                newAction
            ).apply {

                // The stored action carries both ids. requestLocalId is the one
                // queryRequestActions filters on.
                requestId = it.remoteId
                requestLocalId = it.localId

                guid = UUID.randomUUID()
                    .toString()

                // Uses insert rather than insertOrUpdate, with the fresh guid generated just
                // above.
                realm.insert(
                    this
                )
            }
        }
    }

    private fun applyNewRequest(
        newRequest: RepairRequest,
        realm: Realm
    ) {

        // Nothing is looked up before building the entity. insertOrUpdate at the end writes the
        // request together with its attachments.
        val requestEntity = ServiceRequest(
            newRequest
        )

        requestEntity.guid = UUID
            .randomUUID()
            .toString()

        // As in applyRequestUpdate, a missing category row leaves categoryId and statusCode as the
        // constructor set them.
        newRequest.category?.also { selectedCategory ->

            val nextCategory = realm.where(
                RequestCategory::class.java
            ).equalTo(
                "localId",
                selectedCategory.localId
            ).findFirst()

            nextCategory?.also {

                requestEntity.categoryId = it.remoteId

                requestEntity.statusCode = it.waiverType
                    ?.let { type -> BLWaiverType.labelForId(type.toInt()) }
            }
        }

        // Replaces whatever attachment list the constructor produced, so only the photos rebuilt
        // below are stored.
        requestEntity.attachments = RealmList()

        for (nextPhoto in newRequest.attachments) {
            RequestPhoto(nextPhoto).apply {

                // Every new photo starts with isSynced and isDirty false and gets its own guid.
                isSynced = false
                isDirty = false
                guid = UUID.randomUUID().toString()
            }.also { more -> requestEntity.attachments?.add(more) }
        }

        // Writes the unmanaged request and its attachment list in one call inside the caller's
        // transaction.
        realm.insertOrUpdate(
            requestEntity
        )
    }

    private fun createRemoteMaintenanceRequest(): Single<List<Resource2<String>>> = changeRemoteEntity(
        CreatedServiceRequestQuery,
        CreateServiceRequestCall,
        ApplyServiceRequestResource
    )

    internal fun createRemoteMaintenanceRequestAction(): Single<List<Resource2<MaintenanceRequestWork>>> = changeRemoteEntity(
        CreatedRequestWorkQuery,
        RequestWorkPostCall,
        ApplyRequestWorkResource
    )

    private fun createRemoteMaintenanceRequestAttachments(): Single<List<Resource2<String>>> = changeRemoteEntity(
        CreatedRequestPhotoQuery,
        UploadRequestPhotoCall,
        ApplyRequestPhotoResource
    )

    /**
     * Runs the request push first, then CreateRemoteActionsTask via flatMap on its success. If the
     * request push errors, the action step never runs and the error passes through.
     */
    fun createRequestTask(): Single<List<Resource2<MaintenanceRequestWork>>> =
        createRemoteMaintenanceRequest()
            .flatMap(CreateRemoteActionsTask)

    private fun deleteRemoteMaintenanceRequestAttachments(): Single<List<Resource2<Boolean>>> = changeRemoteEntity(
        DeletedRequestPhotoQuery,
        DeleteRequestPhotoCall,
        RemoveRequestPhotoOnSuccess
    )

    internal fun getRequestCategory(
        categoryId: String,
        realm: Realm
    ): RequestCategory2 {

        // Looks the row up by localId. Here categoryId is a local id, as stored in
        // ServiceRequest.categoryName.
        val itemEntity = realm
            .where(
                RequestCategory::class.java
            )
            .equalTo(
                "localId",
                categoryId
            )
            .findFirst()

        val result = if (itemEntity != null) {
            RequestCategory2(
                itemEntity
            )
        }
        else {
            // A missing row yields a placeholder with id "invalid_id" instead of null, so callers
            // always receive a category object.
            RequestCategory2("invalid_id")
        }

        return result
    }

    private fun toRequestModel(
        localId: String,
        realm: Realm
    ): RepairRequest {

        // Builds a full model from one Realm, with its category and its actions. fetchRequest uses
        // it.
        val nextResult = realm
            .where(
                ServiceRequest::class.java
            )
            .equalTo(
                "localId",
                localId
            )
            .findFirst()

        val result = if (nextResult != null) {
            RepairRequest(
                nextResult
            ).apply {

                category = nextResult
                    .categoryName
                    ?.let {
                        getRequestCategory(
                            it,
                            realm
                        )
                    }

                actions = queryRequestActions(
                    nextResult.localId,
                    realm
                )

            }
        }
        else {
            // An unknown id returns a placeholder request with localId "invalid_id" rather than an
            // error.
            RepairRequest(localId = "invalid_id")
        }

        return result
    }

    private fun emitRequestCategory(
        nextId: String?,
        emitter: SingleEmitter<RequestCategory2>
    ) {

        // A null id calls neither onSuccess nor onError, so the Single from fetchRequestCategory
        // never completes.
        nextId?.also {

            // Realm instances are bound to the thread that opened them. This one is opened on the
            // subscribing thread, and the model is built from it before it is closed.
            val realm = Realm.getDefaultInstance()

            emitter.onSuccess(
                getRequestCategory(
                    it,
                    realm
                )
            )

            realm.close()
        }
    }

    private fun emitMaintenanceRequest(
        nextRequestId: String?,
        emitter: SingleEmitter<RepairRequest>
    ) {

        // As above, a null id emits nothing and the Single from fetchRequest never completes.
        nextRequestId?.also {

            // Opened and closed within this call, on the io thread chosen by fetchRequest's
            // subscribeOn.
            val realm = Realm.getDefaultInstance()

            emitter.onSuccess(
                toRequestModel(
                    it,
                    realm
                )
            )

            realm.close()
        }
    }

    // Merges synced actions into the local store, keeping locally updated ones and linking them to their requests
    fun saveMaintenanceRequestActions(
        syncedRequests: List<ServiceRequest>,
        newActions: List<MaintenanceRequestWork>,
        realm: Realm
    ): RealmResults<MaintenanceRequestWork> {

        // Keyed by remoteId, because incoming actions name their request by server id in
        // requestId.
        val syncedRequestsMap = syncedRequests.associateBy { it.remoteId }

        // Rows with flagged set are left out of the merge, so this method never overwrites or
        // deletes them.
        val savedEntities = realm
            .where(MaintenanceRequestWork::class.java)
            .equalTo("flagged", false)
            .findAll()

        // A mutable copy keyed by id. Matched rows are removed from it, so whatever is left at the
        // end is a saved row the batch no longer contains.
        val savedEntitiesMap = HashMap(savedEntities.associateBy { it.id })

        // Duplicate ids in the batch collapse, and the first occurrence wins.
        for (newEntity in newActions.distinctBy { it.id }) {

            val savedEntity = savedEntitiesMap.remove(newEntity.id)

            // An archived saved row keeps its local state and the incoming copy is dropped. Its
            // key is still removed from the map, so it is not deleted below. Example: saved {1
            // archived, 2, 3} and incoming {1, 2, 4}. Then 1 is kept, 2 is rewritten, 4 is
            // inserted and 3 is deleted.
            if (savedEntity == null || !savedEntity.archived) {

                if (savedEntity != null) {
                    // The incoming copy takes over the saved row's localId before it is written.
                    newEntity.localId = savedEntity.localId
                }

                val request = syncedRequestsMap[newEntity.requestId]
                // A request missing from syncedRequests leaves requestLocalId null, so
                // queryRequestActions will not return this action.
                newEntity.requestLocalId = request?.localId

                realm.insertOrUpdate(newEntity)
            }
        }

        // Deletes the non-flagged saved actions whose id was not in the batch.
        savedEntitiesMap.values.forEach {
            it.deleteFromRealm()
        }

        // A second pass deletes any non-flagged archived row whose id is absent from newActions.
        val updatedEntities = realm
            .where(MaintenanceRequestWork::class.java)
            .equalTo("flagged", false)
            .equalTo("archived", true)
            .findAll()

        if (!updatedEntities.isEmpty()) {

            val newEntitiesMap = newActions.associateBy { it.id }

            for (updatedEntity in updatedEntities) {
                if (newEntitiesMap[updatedEntity.id] == null) {
                    updatedEntity.deleteFromRealm()
                }
            }
        }

        // All actions are returned, including those with flagged set.
        return realm.where(MaintenanceRequestWork::class.java).findAll()
    }

    // Merges synced categories into the local store and resolves each category's local parent
    fun saveRequestCategories(
        newCategories: List<RequestCategory>,
        realm: Realm
    ): RealmResults<RequestCategory> {

        val sortedCategories = sortByParent(newCategories)

        // Holds the categories already handled in the loop, keyed by remoteId. The key type is
        // Any? so it can match whatever type primary holds.
        val processedCategories = HashMap<Any?, RequestCategory>()

        // Only rows with isSynced false take part. Other rows are never overwritten or deleted
        // here.
        val savedEntities = realm
            .where(RequestCategory::class.java)
            .equalTo("isSynced", false)
            .findAll()

        val savedEntitiesMap = HashMap(savedEntities.associateBy { it.remoteId })

        for (newEntity in sortedCategories.distinctBy { it.remoteId }) {

            val savedEntity = savedEntitiesMap.remove(newEntity.remoteId)

            // A dirty saved category keeps its local edits. It is neither rewritten nor deleted in
            // this loop.
            if (savedEntity == null || !savedEntity.isDirty) {

                if (savedEntity != null) {
                    newEntity.localId = savedEntity.localId
                }

                // The parent is found only if it was handled earlier in this loop. A parent placed
                // later in sortedCategories, or one skipped as dirty, is not found and leaves
                // parentLocalId null.
                val parent = processedCategories[newEntity.primary]
                newEntity.parentLocalId = parent?.localId
                processedCategories[newEntity.remoteId] = newEntity

                realm.insertOrUpdate(newEntity)
            }
        }

        // Deletes saved categories the batch no longer contains.
        savedEntitiesMap.values.forEach {
            it.deleteFromRealm()
        }

        // Then any dirty category whose remoteId is absent from the batch is deleted too, even
        // though its local edits were kept above.
        val updatedEntities = realm
            .where(RequestCategory::class.java)
            .equalTo("isSynced", false)
            .equalTo("isDirty", true)
            .findAll()

        if (!updatedEntities.isEmpty()) {

            val newEntitiesMap = sortedCategories.associateBy { it.remoteId }

            for (updatedEntity in updatedEntities) {
                if (newEntitiesMap[updatedEntity.remoteId] == null) {
                    updatedEntity.deleteFromRealm()
                }
            }
        }

        return realm.where(RequestCategory::class.java).findAll()
    }

    // Merges synced requests into the local store, carrying over pending attachment changes
    fun saveMaintenanceRequests(
        syncedCategories: List<RequestCategory>,
        newRequests: List<ServiceRequest>,
        realm: Realm
    ): RealmResults<ServiceRequest> {

        // Keyed by remoteId, the value each request's categoryId refers to.
        val syncedCategoriesMap = syncedCategories.associateBy { it.remoteId }

        val savedEntities = realm
            .where(ServiceRequest::class.java)
            .equalTo("isSynced", false)
            .findAll()

        // Matched keys are removed, and the leftovers are deleted after the loop.
        val savedEntitiesMap = HashMap(savedEntities.associateBy { it.remoteId })

        for (newEntity in newRequests.distinctBy { it.remoteId }) {

            val savedEntity = savedEntitiesMap.remove(newEntity.remoteId)

            // A saved row with pending local edits (isDirty) is left as is, so the incoming copy
            // is skipped and the local edits are not overwritten. Its key has already been removed
            // from the map, so it is not deleted below either.
            if (savedEntity == null || !savedEntity.isDirty) {

                if (savedEntity != null) {
                    newEntity.localId = savedEntity.localId
                }

                // Category links are resolved only against the categories synced in this batch. A
                // category outside it leaves both categoryName and statusCode null.
                newEntity.categoryName = syncedCategoriesMap[newEntity.categoryId]?.localId

                newEntity.statusCode = syncedCategoriesMap[newEntity.categoryId]
                    ?.waiverType
                    ?.let { BLWaiverType.labelForId(it.toInt()) }

                // Every incoming attachment gets the request's remoteId as its uploadPath.
                newEntity.attachments?.forEach {
                    it.uploadPath = newEntity.remoteId
                }

                // Saved attachments with isSynced set are added to the incoming list as unmanaged
                // copies from copyFromRealm. These copies must be made before the saved
                // attachments are deleted below. Example: saved has p (isSynced) and q, incoming
                // has r. The request ends with r and a copy of p, and q is deleted.
                savedEntity?.attachments
                    ?.filter { it.isSynced }
                    ?.forEach { attachment ->
                        if (newEntity.attachments == null) {
                            newEntity.attachments = RealmList()
                        }
                        newEntity.attachments?.add(realm.copyFromRealm(attachment))
                    }

                // Attachments marked cached (removed locally, remote delete still pending) pass
                // that mark to the incoming attachment with the same remoteId. If the incoming row
                // has no attachment list, there is nothing to mark and the loop stops.
                savedEntity?.attachments
                    ?.filter { it.isCached }
                    ?.let { markedAttachments ->
                        for (markedAttachment in markedAttachments) {
                            val attachments = newEntity.attachments ?: break
                            attachments
                                .firstOrNull { it.remoteId == markedAttachment.remoteId }
                                ?.isCached = true
                        }
                    }

                // Realm does not cascade deletes, so the old attachment rows are removed
                // explicitly before the request is rewritten with its new list.
                savedEntity?.attachments?.deleteAllFromRealm()

                realm.insertOrUpdate(newEntity)
            }
        }

        // Requests the batch dropped are deleted along with their attachments.
        savedEntitiesMap.values.forEach {
            it.attachments?.deleteAllFromRealm()
            it.deleteFromRealm()
        }

        // Then dirty requests absent from the batch are deleted with their attachments, and their
        // local edits are discarded.
        val updatedEntities = realm
            .where(ServiceRequest::class.java)
            .equalTo("isSynced", false)
            .equalTo("isDirty", true)
            .findAll()

        if (!updatedEntities.isEmpty()) {

            val newEntitiesMap = newRequests.associateBy { it.remoteId }

            for (updatedEntity in updatedEntities) {
                if (newEntitiesMap[updatedEntity.remoteId] == null) {
                    updatedEntity.attachments?.deleteAllFromRealm()
                    updatedEntity.deleteFromRealm()
                }
            }
        }

        // Returns every request, including rows with isSynced set that the merge did not touch.
        return realm.where(ServiceRequest::class.java).findAll()
    }

    fun observeUnsyncedRequestsCount(): Flowable<Int> {
        return getLiveEntities(UnsyncedRequestsCountQuery())
    }

    fun observeUnsyncedRequestActionsCount(): Flowable<Int> {
        return getLiveEntities(UnsyncedActionsCountQuery())
    }

    fun observeMaintenanceRequestActions(
        requestId: String
    ): Flowable<List<ActivityLogEntry>> = getLiveEntities(MaintenanceRequestActionsQuery(requestId))

    /**
     * The function reference has the shape Realm to Flowable, the same shape as the lambdas passed
     * below.
     */
    fun observeMaintenanceRequests(): Flowable<List<RepairRequest>> {
        return getLiveEntities(
            MaintenanceRequestRepository::getMaintenanceRequests
        )
    }

    /**
     * Captures parentId in a lambda so the call fits the Realm-to-Flowable shape.
     */
    fun observeRequestSubcategories(parentId: String): Flowable<List<RequestCategory2>> {
        return getLiveEntities {
            getRequestSubcategories(
                parentId,
                it
            )
        }
    }

    fun observeRequestCategoriesTopLevel(): Flowable<List<RequestCategory2>> {
        return getLiveEntities {
            getRequestCategoriesTopLevel(
                it
            )
        }
    }

    /**
     * Single.create defers the work until subscription. subscribeOn then moves it, including
     * opening the Realm, onto the io scheduler.
     */
    fun fetchRequest(
        requestId: String?
    ): Single<RepairRequest> = Single
        .create<RepairRequest> {
            emitMaintenanceRequest(
                requestId,
                it
            )
        }
        .subscribeOn(
            Schedulers.io()
        )

    /**
     * Follows the same pattern for one category, so a null id likewise never completes.
     */
    fun fetchRequestCategory(
        categoryId: String?
    ): Single<RequestCategory2> = Single
        .create<RequestCategory2> {
            emitRequestCategory(
                categoryId,
                it
            )
        }
        .subscribeOn(
            Schedulers.io()
        )

    fun addAction(
        newAction: ActivityLogEntry
    ) {

        val realm = Realm.getDefaultInstance()

        // The outer instance stays open until OnSuccess, where the schedule function closes it, or
        // until OnError closes it.
        // Sync is enqueued only after the write has committed.
        realm.executeTransactionAsync(
            Realm.Transaction {
                // Runs on Realm's background thread with its own instance it. The outer realm is
                // used only in the callbacks.
                applyNewAction(
                    newAction,
                    it
                )
            },
            Realm.Transaction.OnSuccess {
                scheduleActionSync(
                    realm
                )
            },
            Realm.Transaction.OnError {
                realm.close()
            }
        )
    }

    fun addRequest(
        newRequest: RepairRequest
    ) {

        // The event is logged before the write, so it is recorded even when the transaction fails.
        analytics.logAnalyticsEvent(
            "Repair_Request_Added"
        )

        val realm = Realm.getDefaultInstance()

        // Follows the same open, write, enqueue, close sequence as addAction.
        realm.executeTransactionAsync(
            Realm.Transaction {
                applyNewRequest(
                    newRequest,
                    it
                )
            },
            Realm.Transaction.OnSuccess {
                scheduleCreateSync(
                    realm
                )
            },
            Realm.Transaction.OnError {
                realm.close()
            }
        )

    }

    /**
     * Subscribes to the update, attachment-upload and attachment-delete pushes and emits Unit once
     * all three succeed. Their result lists are discarded, and an error from any one of them fails
     * the whole Single.
     */
    fun zipRemoteSyncs(): Single<Unit> = Single.zip(
        updateRemoteMaintenanceRequest(),
        createRemoteMaintenanceRequestAttachments(),
        deleteRemoteMaintenanceRequestAttachments()
    ) { _, _, _ -> Unit }

    fun updateRequest(
        updatedRequest: RepairRequest
    ) {

        // As in addRequest, the event is logged whether or not the write succeeds.
        analytics.logAnalyticsEvent(
            "Repair_Request_Edited"
        )

        val realm = Realm.getDefaultInstance()

        realm.executeTransactionAsync(
            Realm.Transaction {
                // applyRequestUpdate changes nothing for an unknown localId, yet the transaction
                // still succeeds and sync is enqueued.
                applyRequestUpdate(
                    updatedRequest,
                    it
                )
            },
            Realm.Transaction.OnSuccess {
                scheduleUpdateSync(
                    realm
                )
            },
            Realm.Transaction.OnError {
                realm.close()
            }
        )
    }
}
