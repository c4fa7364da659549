/*
 * Stores front-desk instructions and their types in Realm and keeps them in step with the server.
 * The observe functions return live Flowables for the types, the instructions that have not
 * expired and the count of unsynced rows. createInstruction and updateInstruction write in async
 * Realm transactions and then enqueue a worker under the shared "synchronization" name.
 * createRemoteFrontDeskInstruction and updateRemoteFrontDeskInstruction pick rows by their
 * isCreated and isUpdated flags, send them through BLClientOld and clear the flags on success.
 * mergeInstructions and mergeInstructionTypes fold server lists into the stored rows and keep rows
 * that carry local edits.
 */
package com.welravia.mainapp.instructions.model

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.BLWaiverType
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.PhotoRecord
import com.welravia.mainapp.core.model.Resource2
import com.welravia.mainapp.core.model.UserSession
import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.core.utils.enqueueUniqueWork
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.core.utils.group
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.core.utils.startOfDay
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date
import java.util.UUID

object FrontDeskRepositoryOld : BaseRepository() {

    /**
     * When no LegacyInstructionType has this localId, the result is a placeholder built from
     * "invalid_id" rather than null, so callers always get a type object back.
     */
    private fun findInstructionTypeFor(id: String, uiRealm: Realm): FrontDeskInstructionType {

        val instructionType = uiRealm
            .where(LegacyInstructionType::class.java)
            .equalTo("localId", id)
            .findFirst()

        val result = if (instructionType != null) {

            FrontDeskInstructionType(instructionType)

        } else {

            FrontDeskInstructionType("invalid_id")
        }

        return result
    }

    /**
     * The type list is sorted by name and loaded asynchronously; filtering on isLoaded drops the
     * first, unloaded emission, and every later change to the table emits the whole list again,
     * mapped.
     */
    private fun getFrontDeskInstructionTypes(
        realm: Realm
    ): Flowable<List<FrontDeskInstructionType>> {

        val query = realm
            .where(LegacyInstructionType::class.java)
            .sort("name")

        val results = query.findAllAsync()

        return results
            .asFlowable()
            .filter { it.isLoaded }
            .flatMap { entities ->

                Flowable
                    .fromIterable(entities)
                    .map { FrontDeskInstructionType(it) }
                    .toList()
                    .toFlowable()
            }
    }

    /**
     * Rows are compared against the start of today in CalendarUtils.timeZone, so a row expiring at
     * 09:00 today is still listed and one expiring at 23:59 yesterday is not; the newest startDate
     * comes first.
     */
    private fun getFrontDeskInstructions(
        realm: Realm
    ): Flowable<List<FrontDeskInstruction2>> {

        // Instructions without expiration date or not expired before today
        val query = realm
            .where(FrontDeskInstructionDto::class.java)
            .isNull("expirationDate")
            .or()
            .greaterThanOrEqualTo(
                "expirationDate",
                Date().startOfDay(CalendarUtils.timeZone)
            )
            .sort("startDate", Sort.DESCENDING)

        val results = query.findAllAsync()

        return results
            .asFlowable()
            .filter { it.isLoaded }
            .flatMap { dtos ->

                Flowable
                    .fromIterable(dtos)
                    .map { dto ->

                        FrontDeskInstruction2(dto).also { instruction ->

                            val typeId = dto.typeLocalId

                            // A row with no typeLocalId gets a null type, while a typeLocalId that
                            // matches no stored type gets the "invalid_id" placeholder from
                            // findInstructionTypeFor, so the two cases can be told apart.
                            val type = if (typeId != null) {

                                findInstructionTypeFor(
                                    typeId,
                                    realm
                                )

                            } else {

                                null
                            }

                            instruction.type = type
                        }
                    }
                    .toList()
                    .toFlowable()
            }
    }

    private fun finishCreate(realm: Realm, onInstructionCreated: () -> Unit) {

        val work = CreateInstructionWorker.createWorkRequest()

        // APPEND under the shared unique name "synchronization" queues this request behind any
        // pending work of that name instead of replacing it, so uploads run in the order they were
        // enqueued.
        appWorkManager.enqueueUniqueWork(
            "synchronization",
            ExistingWorkPolicy.APPEND,
            work
        )

        // This runs after the transaction has succeeded; the realm is closed before the callback,
        // which is invoked last.
        realm.close()

        onInstructionCreated()
    }

    /**
     * Works like finishCreate but enqueues UpdateInstructionWorker on the same unique chain, so
     * create and update uploads never run side by side.
     */
    private fun finishUpdate(realm: Realm, onInstructionUpdated: () -> Unit) {

        val work = UpdateInstructionWorker.createWorkRequest()

        appWorkManager.enqueueUniqueWork(
            "synchronization",
            ExistingWorkPolicy.APPEND,
            work
        )

        // As in finishCreate, the realm is closed before the callback runs.
        realm.close()

        onInstructionUpdated()
    }

    /**
     * Runs inside the write transaction from updateInstruction; when no row has the given localId,
     * nothing is changed.
     */
    private fun applyInstructionUpdate(
        updatedInstruction: FrontDeskInstruction2,
        realm: Realm
    ) {

        val localId = updatedInstruction.localId

        val dto = realm
            .where(FrontDeskInstructionDto::class.java)
            .equalTo("localId", localId)
            .findFirst()

        if (dto != null) {

            // This flag puts the row into the updateRemoteFrontDeskInstruction query. A row that
            // still has isCreated set stays out of that query and is sent later by the create
            // path, together with these edits.
            dto.isUpdated = true

            dto.text = updatedInstruction.text
            dto.startDate = updatedInstruction.startDate
            dto.expirationDate = updatedInstruction.expirationDate

            val type = updatedInstruction.type

            // A null type leaves typeLocalId, typeId and waiverTypeName as they were. A type whose
            // localId is not stored changes typeLocalId but keeps the old typeId and
            // waiverTypeName.
            if (type != null) {

                dto.typeLocalId = type.localId

                val instructionType = realm
                    .where(LegacyInstructionType::class.java)
                    .equalTo("localId", type.localId)
                    .findFirst()

                if (instructionType != null) {

                    dto.typeId = instructionType.id
                    // A null waiverType gives a null waiverTypeName, and a null name later selects
                    // the upload endpoint without the waiver name.
                    dto.waiverTypeName = instructionType.waiverType?.toInt()?.let {
                        BLWaiverType.labelForId(it)
                    }
                }
            }

            val photo = updatedInstruction.photoOld

            if (photo != null) {

                // Replace the stored photo only if another one was picked
                if (photo.localId != dto.photo?.localId) {

                    // The old record is deleted before the new one is made managed with
                    // copyToRealm. When the localIds match, the stored photo is kept as it is.
                    dto.photo?.deleteFromRealm()
                    dto.photo = realm.copyToRealm(PhotoRecord(photo))
                }

            } else {

                // A null photo in the edit deletes the stored photo record.
                dto.photo?.deleteFromRealm()
            }

            val signature = updatedInstruction.signatureOld

            if (signature != null) {

                // The signature is stored in the signature field and follows the same
                // replace-or-delete rule as the photo.
                if (signature.localId != dto.signature?.localId) {

                    dto.signature?.deleteFromRealm()
                    dto.signature = realm.copyToRealm(PhotoRecord(signature))
                }

            } else {

                dto.signature?.deleteFromRealm()
            }
        }
    }

    /**
     * Runs on the subscribing io thread with its own default realm and emits at most one item.
     * onComplete is never called, and a null id emits nothing at all.
     */
    private fun instructionTypeById(id: String?, emitter: ObservableEmitter<FrontDeskInstructionType>) {

        if (id != null) {

            // Realm instances are bound to the thread that opens them, so this one is opened on
            // the io thread here and closed right after the emit.
            val realm = Realm.getDefaultInstance()

            val instructionType = findInstructionTypeFor(
                id,
                realm
            )

            emitter.onNext(instructionType)
            realm.close()
        }
    }

    /**
     * Same pattern as instructionTypeById, but for a single instruction.
     */
    private fun instructionById(id: String?, emitter: ObservableEmitter<FrontDeskInstruction2>) {

        if (id != null) {

            val realm = Realm.getDefaultInstance()

            val instruction = queryInstructionById(
                id,
                realm
            )

            emitter.onNext(instruction)
            realm.close()
        }
    }

    /**
     * An unknown id gives an instruction whose localId is "invalid_id". A found row gets its type
     * resolved the same way as in getFrontDeskInstructions.
     */
    private fun queryInstructionById(id: String, realm: Realm): FrontDeskInstruction2 {

        val instruction = realm
            .where(FrontDeskInstructionDto::class.java)
            .equalTo("localId", id)
            .findFirst()?.let { dto ->

                FrontDeskInstruction2(dto)
                    .also { instruction ->

                        val result = dto.typeLocalId

                        val type = if (result != null) {

                            findInstructionTypeFor(
                                result,
                                realm
                            )

                        } else {

                            null
                        }

                        instruction.type = type
                    }

            } ?: FrontDeskInstruction2(localId = "invalid_id")

        return instruction
    }

    /**
     * Runs inside the write transaction from createInstruction; copyToRealmOrUpdate writes the row
     * together with any photo and signature records attached below.
     */
    private fun insertInstruction(
        newInstruction: FrontDeskInstruction2,
        realm: Realm
    ) {

        val dto = FrontDeskInstructionDto(newInstruction).apply {

            // The random UUID stands as instructionId until a successful create, when the result
            // handler in createRemoteFrontDeskInstruction replaces it with the server's.
            instructionId = UUID.randomUUID().toString()

            val type = newInstruction.type

            if (type != null) {

                val instructionType = realm
                    .where(LegacyInstructionType::class.java)
                    .equalTo("localId", type.localId)
                    .findFirst()

                // When the picked type is not stored, typeId and waiverTypeName stay as the
                // constructor left them.
                if (instructionType != null) {

                    typeId = instructionType.id
                    waiverTypeName = instructionType.waiverType?.toInt()?.let {
                        BLWaiverType.labelForId(it)
                    }
                }
            }

            val photo = newInstruction.photoOld

            if (photo != null) {

                this.photo = PhotoRecord(photo)
            }

            val photoOld = newInstruction.signatureOld

            if (photoOld != null) {

                this.signature = PhotoRecord(photoOld)
            }
        }

        realm.copyToRealmOrUpdate(dto)
    }

    /**
     * The analytics event is logged before the write, so it is logged even when the transaction
     * fails.
     */
    fun createInstruction(
        newInstruction: FrontDeskInstruction2,
        onInstructionCreated: () -> Unit
    ) {

        analytics.logAnalyticsEvent("Instruction_Added")

        val realm = Realm.getDefaultInstance()

        // The write runs on a Realm background thread, and the success callback comes back on the
        // calling thread, so that thread needs a Looper. The realm stays open until finishCreate
        // closes it, or the error callback does.
        realm.executeTransactionAsync({ insertInstruction(newInstruction, it) }, { finishCreate(realm, onInstructionCreated) }, { realm.close() })
    }

    /**
     * The edit event is logged before the write, just as in createInstruction.
     */
    fun updateInstruction(
        updatedInstruction: FrontDeskInstruction2,
        onInstructionUpdated: () -> Unit
    ) {

        analytics.logAnalyticsEvent("Instruction_Edited")

        val realm = Realm.getDefaultInstance()

        // This follows the same threading rule as createInstruction, and finishUpdate (or the error
        // callback) closes the realm.
        realm.executeTransactionAsync({ applyInstructionUpdate(updatedInstruction, it) }, { finishUpdate(realm, onInstructionUpdated) }, { realm.close() })
    }

    /**
     * subscribeOn(Schedulers.io()) makes instructionById open its realm on an io thread, not on
     * the caller's thread.
     */
    fun getFrontDeskInstruction(localId: String?): Observable<FrontDeskInstruction2> {

        return Observable
            .create<FrontDeskInstruction2> { emitter -> instructionById(localId, emitter) }
            .subscribeOn(Schedulers.io())
    }

    fun getFrontDeskInstructionType(localId: String?): Observable<FrontDeskInstructionType> {

        return Observable
            .create<FrontDeskInstructionType> { emitter -> instructionTypeById(localId, emitter) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Selects rows with isCreated set. For each one, it encodes any photo or signature file into
     * image data, sends the row, and on a non-null response clears the flags and stores the server
     * instructionId.
     */
    fun createRemoteFrontDeskInstruction(): Observable<List<Resource2<FrontDeskInstructionDto>>> {

        return performChangeRequest(
            { it.where(FrontDeskInstructionDto::class.java).equalTo("isCreated", true) },
            { instruction: FrontDeskInstructionDto ->

                val photo = instruction.photo

                if (photo != null) {

                    val path = photo.localPath

                    if (path != null) {

                        // Example: a photo with localPath set is encoded from that file and its
                        // path is cleared, so a retry does not encode it again. A photo whose path
                        // is already null is sent as stored.
                        photo.imageData = ImageUtils.encodeImage(path)
                        photo.localPath = null
                    }
                }

                val photoOld = instruction.signature

                if (photoOld != null) {

                    val path = photoOld.localPath

                    if (path != null) {

                        photoOld.imageData = ImageUtils.encodeImage(path)
                        photoOld.localPath = null
                    }
                }

                // A null or empty waiverTypeName uses the plain create endpoint. Any other value
                // is passed to the waiver variant along with the row.
                if (instruction.waiverTypeName.isNullOrEmpty()) {

                    BLClientOld.apiService.createFrontDeskInstructions(instruction)

                } else {

                    BLClientOld.apiService.postFrontDeskInstructionsWithW(instruction.waiverTypeName ?: "", instruction)
                }
            },
            { instruction: FrontDeskInstructionDto, resource: Resource2<FrontDeskInstructionDto>, _: Realm ->

                val response = resource.data

                // When the response has no data, the row keeps isCreated and is picked up again on
                // the next run.
                if (response != null) {

                    // The row is now known to the server, so it leaves the create query and keeps
                    // the returned instructionId.
                    instruction.isCreated = false
                    instruction.isUpdated = false
                    instruction.instructionId = response.instructionId
                }
            }
        )
    }

    /**
     * Requiring isCreated to be false keeps rows the server has not yet created away from the
     * update endpoint.
     */
    fun updateRemoteFrontDeskInstruction(): Observable<List<Resource2<FrontDeskInstructionDto>>> {

        return performChangeRequest(
            {
                it.where(FrontDeskInstructionDto::class.java)
                    .equalTo("isUpdated", true)
                    .equalTo("isCreated", false)
            },
            { instruction: FrontDeskInstructionDto ->

                // Only photos changed during the edit are uploaded again
                val photo = instruction.photo

                // isChanged reads PhotoRecord.isUpdated. An unchanged photo keeps its localPath
                // and is sent without freshly encoded data.
                if (photo != null && photo.isChanged) {

                    val path = photo.localPath

                    if (path != null) {

                        photo.imageData = ImageUtils.encodeImage(path)
                        photo.localPath = null
                    }
                }

                val photoOld = instruction.signature

                if (photoOld != null && photoOld.isChanged) {

                    val path = photoOld.localPath

                    if (path != null) {

                        photoOld.imageData = ImageUtils.encodeImage(path)
                        photoOld.localPath = null
                    }
                }

                if (instruction.waiverTypeName.isNullOrEmpty()) {

                    BLClientOld.apiService.updateFrontDeskInstructions(instruction)

                } else {

                    BLClientOld.apiService.updateFrontDeskInstructionsWithW(instruction.waiverTypeName ?: "", instruction)
                }
            },
            { instruction: FrontDeskInstructionDto, resource: Resource2<FrontDeskInstructionDto>, _: Realm ->

                val response = resource.data

                // When the response has no data, isUpdated stays true and the row is retried on
                // the next run.
                if (response != null) {

                    // Only instructionId and isUpdated are updated from the response.
                    instruction.instructionId = response.instructionId
                    instruction.isUpdated = false
                }
            }
        )
    }

    /**
     * Deletes rows and copies rows into the given realm, so it must be called inside a write
     * transaction. Local rows not yet created on the server are left untouched, and the result
     * holds every stored instruction.
     */
    fun mergeInstructions(
        syncedInstructionTypes: List<LegacyInstructionType>,
        newInstructions: List<FrontDeskInstructionDto>,
        realm: Realm
    ): RealmResults<FrontDeskInstructionDto> {

        // Synced types are keyed so they can be looked up by each new row's typeId below.
        val instructionTypesMap = mapEntities(syncedInstructionTypes)

        // Only rows already known to the server take part, so a local row with isCreated still set
        // is never deleted here.
        val savedEntities = realm
            .where(FrontDeskInstructionDto::class.java)
            .equalTo("isCreated", false)
            .findAll()

        val savedEntitiesMap = mapEntities(savedEntities)

        // distinctBy keeps the first entity for each instructionId, so duplicates in the server list are
        // written only once.
        for (newEntity in newInstructions.distinctBy { it.instructionId }) {

            // Removing the match leaves in the map only saved rows that are absent from the server
            // list, and the later loop deletes those. Example: saved A, B (edited) and C, with the
            // server sending A, B and D: A is overwritten, B is skipped, D is inserted and C is
            // deleted.
            val savedEntity = savedEntitiesMap.remove(newEntity.instructionId)

            // Saved entities with local changes are not overwritten
            if (savedEntity == null || !savedEntity.isUpdated) {

                if (savedEntity != null) {

                    // Carrying over the saved localId keeps the row reachable by the localId
                    // lookups in queryInstructionById and applyInstructionUpdate.
                    newEntity.localId = savedEntity.localId
                }

                // The saved photo and signature records are deleted because the server row brings
                // its own.
                savedEntity?.photo?.deleteFromRealm()
                savedEntity?.signature?.deleteFromRealm()

                // Types are looked up by typeId. A type missing from the synced list leaves
                // both typeLocalId and waiverTypeName null.
                newEntity.typeLocalId = instructionTypesMap[newEntity.typeId]?.localId
                newEntity.waiverTypeName = instructionTypesMap[newEntity.typeId]?.waiverType?.toInt()?.let {
                    BLWaiverType.labelForId(it)
                }

                realm.copyToRealmOrUpdate(newEntity)
            }
        }

        // Entities which are no longer on the server
        for (savedEntity in savedEntitiesMap.values) {

            savedEntity.photo?.deleteFromRealm()
            savedEntity.signature?.deleteFromRealm()
            savedEntity.deleteFromRealm()
        }

        // A second pass over rows that still carry a pending edit. If their instructionId no longer
        // appears in the server list, they are dropped along with their photos.
        val updatedEntities = realm
            .where(FrontDeskInstructionDto::class.java)
            .equalTo("isCreated", false)
            .equalTo("isUpdated", true)
            .findAll()

        // The map for this check is built from the full server list, duplicates included.
        if (!updatedEntities.isEmpty()) {

            val newEntitiesMap = mapEntities(newInstructions)

            for (updatedEntity in updatedEntities) {

                // This lookup goes by instructionId, as the first loop's did.
                if (newEntitiesMap[updatedEntity.instructionId] == null) {

                    updatedEntity.photo?.deleteFromRealm()
                    updatedEntity.signature?.deleteFromRealm()
                    updatedEntity.deleteFromRealm()
                }
            }
        }

        return realm.where(FrontDeskInstructionDto::class.java).findAll()
    }

    /**
     * Follows the same steps as mergeInstructions, for types that have no photos, with dirty
     * (isUpdated) protecting local edits. It also needs a write transaction.
     */
    fun mergeInstructionTypes(
        newInstructionTypes: List<LegacyInstructionType>,
        realm: Realm
    ): RealmResults<LegacyInstructionType> {

        val savedEntities = realm
            .where(LegacyInstructionType::class.java)
            .equalTo("isCreated", false)
            .findAll()

        val savedEntitiesMap = mapEntities(savedEntities)

        for (newEntity in newInstructionTypes.distinctBy { it.instructionId }) {

            // Rows are matched by instructionId, which for types reads the server id.
            val savedEntity = savedEntitiesMap.remove(newEntity.instructionId)

            // Saved entities with local changes are not overwritten
            if (savedEntity == null || !savedEntity.dirty) {

                if (savedEntity != null) {

                    newEntity.localId = savedEntity.localId
                }

                realm.copyToRealmOrUpdate(newEntity)
            }
        }

        // Entities which are no longer on the server
        for (savedEntity in savedEntitiesMap.values) {

            savedEntity.deleteFromRealm()
        }

        val updatedEntities = realm
            .where(LegacyInstructionType::class.java)
            .equalTo("isCreated", false)
            .equalTo("isUpdated", true)
            .findAll()

        if (!updatedEntities.isEmpty()) {

            val newEntitiesMap = mapEntities(newInstructionTypes)

            for (updatedEntity in updatedEntities) {

                if (newEntitiesMap[updatedEntity.instructionId] == null) {

                    updatedEntity.deleteFromRealm()
                }
            }
        }

        return realm.where(LegacyInstructionType::class.java).findAll()
    }

    /**
     * Delegates to the base class's getLiveEntities through observeRealm, which passes a Realm to
     * the loader.
     */
    fun observeFrontDeskInstructionTypes(): Flowable<List<FrontDeskInstructionType>> {

        return observeRealm { getFrontDeskInstructionTypes(it) }
    }

    fun observeFrontDeskInstructions(): Flowable<List<FrontDeskInstruction2>> {

        return observeRealm { getFrontDeskInstructions(it) }
    }

    /**
     * Counts rows waiting for either upload. Example: two new rows plus one edited row give 3, and
     * a row with both flags set counts once.
     */
    fun observeUnsyncedInstructionsCount(): Flowable<Int> {

        return observeRealm { realm ->

            realm
                .where(FrontDeskInstructionDto::class.java)
                .group {
                    equalTo("isCreated", true)
                    or()
                    equalTo("isUpdated", true)
                }
                .findAllAsync()
                .asFlowable()
                .filter { it.isLoaded }
                .map { it.size }
        }
    }

    // The base class's names for the helpers this object calls.
    private fun <T> observeRealm(loader: (Realm) -> Flowable<T>) = getLiveEntities(loader)
    /**
     * Only UserSession types can be mapped, since mapByRemoteId is called with that bound.
     */
    private fun <T : UserSession> mapEntities(entities: List<T>) = mapByRemoteId(entities)
    /**
     * Adapts the plain lambdas into the receiver-style lambdas that changeRemoteEntity takes, and
     * turns its result into an Observable.
     */
    private fun <T : RealmObject, R> performChangeRequest(query: (Realm) -> RealmQuery<T>, apiCall: (T) -> Single<R>, handleResult: (T, Resource2<R>, Realm) -> Unit) =
        changeRemoteEntity({ query(this) }, { apiCall(this) }, handleResult).toObservable()
}

// A legacy type's server id and local-change flag, and a photo's local file, encoded image and changed flag, as this file names them.
private val LegacyInstructionType.instructionId get() = id
private val LegacyInstructionType.dirty get() = isUpdated
private var PhotoRecord.localPath get() = imageUrl; set(value) { imageUrl = value }
private var PhotoRecord.imageData get() = image; set(value) { image = value }
private val PhotoRecord.isChanged get() = isUpdated
private fun ImageUtils.encodeImage(path: String) = convertImageToIntArray(path)
