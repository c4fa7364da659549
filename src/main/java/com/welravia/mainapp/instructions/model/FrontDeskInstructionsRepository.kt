/*
 * Reads, stores and synchronizes front desk instructions, and sends each public call down one of
 * two paths depending on betaFlagC: a Realm-backed path in this class or the matching call on
 * frontDeskRepositoryOld. Server data comes in through fetch and is merged into Realm by
 * saveInstructions and syncInstructions. Local creates and edits are saved with isCreated or
 * isUpdated set, and a worker is queued in the "synchronization" chain.
 * createRemoteFrontDeskInstruction and updateRemoteFrontDeskInstruction send rows with those flags
 * set and clear the flags only when a call succeeds. Dates lose the time zone offset when received
 * and get it back before sending, and blob uploads use the same isCreated flag pattern.
 */
package com.welravia.mainapp.instructions.model

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.network.retrofit.ApiService
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.Resource2
import com.welravia.mainapp.core.utils.enqueueUniqueWork
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.core.utils.startOfDay
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.Sort
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.File
import java.io.FileNotFoundException
import java.net.URLEncoder
import java.util.Collections
import java.util.Date
import java.util.UUID

class FrontDeskInstructionsRepository(
    private val apiService: ApiService,
    private val frontDeskInstructionsBlobWebService: FrontDeskInstructionsWebService,
    private val frontDeskRepositoryOld: FrontDeskRepositoryOld,
    private val betaRepository: BetaFlagsStore,
    private val baseRepositoryDelegate: BaseRepository,
) {

    /**
     * Keeps rows that have no expiration date or that expire at or after the start of today in
     * CalendarUtils.timeZone, with the latest startDate first. For example, a row expiring
     * yesterday is dropped, while one expiring at midnight today is kept. The isLoaded filter
     * skips the empty result an async query emits before it is ready. switchMap drops any
     * conversion still running when Realm emits a newer result set.
     */
    private fun getFrontDeskInstructions(
            realm: Realm
    ): Flowable<List<FrontDeskInstruction2>> {
        return realm.where(FrontDeskInstruction::class.java)
                .isNull(FrontDeskInstruction::expirationDate.name)
                .or()
                .greaterThanOrEqualTo(FrontDeskInstruction::expirationDate.name, Date().startOfDay(CalendarUtils.timeZone))
                .sort(FrontDeskInstruction::startDate.name, Sort.DESCENDING)
                .findAllAsync()
                .asFlowable()
                .filter { it.isLoaded }
                .switchMap { frontDeskInstructions ->
                    Flowable.fromIterable(frontDeskInstructions)
                            .map { instruction ->
                                FrontDeskInstruction2(instruction).apply {
                                    // A null typeId leaves type null. A typeId with no matching
                                    // InstructionType gives the "invalid_id" type instead of
                                    // failing the whole list.
                                    type = instruction.typeId?.let { typeId ->
                                        realm.where(InstructionType::class.java)
                                                .equalTo(InstructionType::id.name, typeId)
                                                .findFirst()
                                                ?.let { typeRealm -> FrontDeskInstructionType(typeRealm) }
                                                ?: FrontDeskInstructionType("invalid_id")
                                    }
                                }
                            }
                            .toList()
                            .toFlowable()
                }
    }

    /**
     * use closes the Realm even if the transaction throws. executeTransaction runs
     * syncInstructions on the calling thread and rolls back every change if it throws.
     */
    fun saveInstructions(frontDeskInstructions: List<FrontDeskInstruction>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { db ->
                db.syncInstructions(frontDeskInstructions)
            }
        }
    }

    /**
     * Only maps the response to its list and writes nothing locally, so the result must be passed
     * to saveInstructions to reach Realm.
     */
    fun fetch(): Single<List<FrontDeskInstruction>> {
        return apiService.getFrontDeskInstructions().map { it.instructions }
    }

    /**
     * Picks every blob with isCreated set, and each apiCall runs with the blob as its receiver. A
     * blob is unflagged only when the upload returns data, so a failed or rejected upload keeps
     * isCreated and is selected again on the next call.
     */
    fun uploadFrontDeskInstructionsDocuments(): Single<List<Resource2<ResponseBody>>> {
        return baseRepositoryDelegate.changeRemoteEntity(
                query = { where(FrontDeskInstructionBlob::class.java).equalTo(FrontDeskInstructionBlob::isCreated.name, true) },
                apiCall = { val blob = this
                    val photoPath = blob.localUri
                    val uploadUrl = blob.uploadUrl
                    if (uploadUrl.isNullOrBlank()) {
                        // The uploadUrl is checked before the path, so a blob missing both fails
                        // with this error, and no file is read.
                        Single.error<ResponseBody>(IllegalArgumentException("Provided uploadUrl is invalid: $uploadUrl"))
                    } else if (photoPath.isNullOrBlank()) {
                        // Only a blank path takes this branch. A non-blank path to a missing file
                        // throws from readBytes below instead of returning a Single.error.
                        Single.error<ResponseBody>(FileNotFoundException("Image on the path \"$photoPath\" doesn't exist"))
                    } else {
                        // The whole file is read into memory and sent as a raw octet-stream body.
                        val requestBody = File(photoPath).readBytes().toRequestBody("application/octet-stream".toMediaType())

                        // The date is the moment of upload in Date.toString form, URL-encoded, so
                        // spaces become "+".
                        val encodedDate = URLEncoder.encode(Date().toString(), "UTF-8")
                        // A null blobId is sent as an empty string.
                        frontDeskInstructionsBlobWebService.upload(blob.blobId ?: "", encodedDate, uploadUrl, requestBody)
                    }
                },
                handleResult = { blob, resource, _ ->
                    if (resource.data != null) {
                        blob.isCreated = false
                    }
                }
        )
    }

    /**
     * Passes documentType straight to the API with no Realm access and no beta flag check.
     */
    fun getInstructionBlob(documentType: Int): Single<BLFrontDeskInstructionDocumentUpload> {
        return apiService.getBlob(documentType)
    }

    /**
     * Every value from betaFlagC restarts the stream. switchMap drops the previous source, so
     * turning the flag on or off moves observers to the other store without resubscribing.
     */
    fun observeFrontDeskInstructions(): Flowable<List<FrontDeskInstruction2>> {
        return betaRepository.betaFlagC
                .switchMap {
                    if (it) {
                        // The Realm handed over by the delegate serves both the instruction query
                        // and the type lookup for each row.
                        baseRepositoryDelegate.getLiveEntities { realm ->
                            getFrontDeskInstructions(realm)
                        }
                    } else {
                        frontDeskRepositoryOld.observeFrontDeskInstructions()
                    }
                }
    }

    /**
     * Only the first flag value is read. A later toggle has no effect on a call already made.
     */
    fun getFrontDeskInstruction(instructionId: String?): Single<FrontDeskInstruction2> {
        return betaRepository.betaFlagC
                .firstOrError()
                .flatMap {
                    if (it) {
                        // The beta read runs on the io scheduler. An id with no stored row gives a
                        // placeholder with localId "invalid_id", not an error.
                        Single.create<FrontDeskInstruction2> { emitter ->
                            // Nothing is emitted without an id.
                            if (instructionId != null) {
                                Realm.getDefaultInstance().run {
                                    emitter.onSuccess(loadFrontDeskInstruction(instructionId))
                                    // The Realm is closed only after onSuccess has returned. If
                                    // loading throws, close is skipped.
                                    close()
                                }
                            }
                        }
                                .subscribeOn(Schedulers.io())
                    } else {
                        // The old repository returns a stream, and only its first item is used.
                        frontDeskRepositoryOld.getFrontDeskInstruction(instructionId).firstOrError()
                    }
                }
    }

    /**
     * onInstructionUpdated runs only after the async write commits and is never called if the
     * write fails. By default it does nothing.
     */
    fun updateFrontDeskInstruction(betaEnabled: Boolean, updatedFrontDeskInstruction: FrontDeskInstruction2, onInstructionUpdated: () -> Unit = {}) {

        if (betaEnabled) {
            // executeTransactionAsync delivers its callbacks to the calling thread, so that thread
            // must have a Looper. Both the success and the error callback close this Realm.
            Realm.getDefaultInstance().let { realm ->
                realm.executeTransactionAsync({ db ->
                    val typeRealm = updatedFrontDeskInstruction.type?.localId?.let {
                        // The type is matched by localId, and its remoteId is stored as the
                        // instruction's type reference. A missing type, localId or match stores
                        // null.
                        db.where(InstructionType::class.java)
                                .equalTo(InstructionType::localId.name, it)
                                .findFirst()
                    }

                    // isUpdated = true marks the row for updateRemoteFrontDeskInstruction.
                    // copyToRealmOrUpdate replaces any stored row that has the same primary key.
                    db.copyToRealmOrUpdate(FrontDeskInstruction(updatedFrontDeskInstruction, typeRealm?.remoteId, isUpdated = true))
                }, {
                    // APPEND queues this work after any create or update work already pending
                    // under the same unique name, so syncs run in the order the edits were saved.
                    val workRequest = UpdateInstructionWorker.createWorkRequest()
                    appWorkManager.enqueueUniqueWork("synchronization", ExistingWorkPolicy.APPEND, workRequest)
                    realm.close()
                    onInstructionUpdated()
                }, { realm.close() })
            }
        } else {
            frontDeskRepositoryOld.updateInstruction(updatedFrontDeskInstruction, onInstructionUpdated)
        }
    }


    /**
     * Works like updateFrontDeskInstruction, except that the row is flagged isCreated and the type
     * query runs even when the type or its localId is null.
     */
    fun createFrontDeskInstruction(betaEnabled: Boolean, newFrontDeskInstruction: FrontDeskInstruction2, onInstructionCreated: () -> Unit) {
        if (betaEnabled) {

            Realm.getDefaultInstance().let { realm ->
                realm.executeTransactionAsync({ db ->
                    val typeRealm = db.where(InstructionType::class.java)
                            .equalTo(InstructionType::localId.name, newFrontDeskInstruction.type?.localId)
                            .findFirst()

                    db.copyToRealmOrUpdate(FrontDeskInstruction(newFrontDeskInstruction, typeRealm?.remoteId, isCreated = true))
                }, {
                    // Shares the "synchronization" chain with update work, so a create queued
                    // before an edit is sent first.
                    val workRequest = CreateInstructionWorker.createWorkRequest()
                    appWorkManager.enqueueUniqueWork("synchronization", ExistingWorkPolicy.APPEND, workRequest)
                    realm.close()
                    onInstructionCreated()
                }, { realm.close() })
            }
        } else {
            frontDeskRepositoryOld.createInstruction(newFrontDeskInstruction, onInstructionCreated)
        }
    }

    /**
     * Selects rows with isUpdated set and isCreated clear, leaving rows still waiting to be
     * created to createRemoteFrontDeskInstruction. The synchronized map lets apiCall and
     * handleResult reach the id table one at a time.
     */
    fun updateRemoteFrontDeskInstruction(): Single<List<Resource2<out Any>>> {
        return betaRepository.betaFlagC
                .firstOrError()
                .flatMap {
                    if (it) {
                        // A new id is generated for each instruction sent in a run. It is written
                        // before sending and kept on success.
                        val remoteIds = Collections.synchronizedMap(mutableMapOf<String, String>())
                        baseRepositoryDelegate.changeRemoteEntity(
                                query = {
                                    where(FrontDeskInstruction::class.java)
                                            .equalTo(FrontDeskInstruction::isUpdated.name, true)
                                            .and()
                                            .equalTo(FrontDeskInstruction::isCreated.name, false)
                                },
                                apiCall = { val instruction = this
                                    val remoteId = UUID.randomUUID().toString()
                                    remoteIds[instruction.localId] = remoteId
                                    instruction.parentId = instruction.remoteId
                                    instruction.remoteId = remoteId
                                    instruction.expirationDate = shiftDate(instruction.expirationDate)
                                    instruction.startDate = shiftDate(instruction.startDate)

                                    if (instruction.text.isNullOrEmpty()) {
                                        apiService.updateInstruction(instruction)
                                    } else {
                                        apiService.updateInstructionWithText(instruction.text ?: "", instruction)
                                    }
                                },
                                handleResult = { realmInstruction, resource, _ ->
                                    if (resource.data != null) {
                                        // If the map has no entry for this localId, the current
                                        // remoteId is kept.
                                        realmInstruction.remoteId = remoteIds[realmInstruction.localId] ?: realmInstruction.remoteId
                                        realmInstruction.isUpdated = false
                                    }
                                })
                    } else {
                        frontDeskRepositoryOld.updateRemoteFrontDeskInstruction().firstOrError()
                    }
                }
    }

    /**
     * Selects every row with isCreated set, whatever its isUpdated value. createDate is shifted
     * along with the other two dates.
     */
    fun createRemoteFrontDeskInstruction(): Single<List<Resource2<out Any>>> {
        return betaRepository.betaFlagC
                .firstOrError()
                .flatMap {
                    if (it) {
                        baseRepositoryDelegate.changeRemoteEntity(
                                query = {
                                    where(FrontDeskInstruction::class.java)
                                            .equalTo(FrontDeskInstruction::isCreated.name, true)
                                },
                                apiCall = { val instruction = this
                                    instruction.createDate = shiftDate(instruction.createDate)
                                    instruction.expirationDate = shiftDate(instruction.expirationDate)
                                    instruction.startDate = shiftDate(instruction.startDate)

                                    if (instruction.text.isNullOrEmpty()) {
                                        apiService.createInstruction(instruction)
                                    } else {
                                        apiService.createInstructionWithText(instruction.text ?: "", instruction)
                                    }
                                },
                                handleResult = { realmInstruction, resource, _ ->
                                    if (resource.data != null) {
                                        // Both flags are cleared, so edits made before the create
                                        // was sent go out with the create call and not later as an
                                        // update.
                                        realmInstruction.isCreated = false
                                        realmInstruction.isUpdated = false
                                    }
                                })
                    } else {
                        frontDeskRepositoryOld.createRemoteFrontDeskInstruction().firstOrError()
                    }
                }
    }

    /**
     * Runs inside the caller's transaction and changes the incoming objects in place before
     * writing them.
     */
    private fun Realm.syncInstructions(frontDeskInstructions: List<FrontDeskInstruction>) {

        // Removes the time zone offset from the received dates.
        frontDeskInstructions
                .forEach {
                    // Example: with an offset of +2 h (7,200,000 ms), a server time of 12:00 is
                    // stored as 10:00, which shiftDate reverses before sending. The shared
                    // CalendarUtils.calendar is overwritten each time, and .time returns a new
                    // Date.
                    it.expirationDate = it.expirationDate?.let { date ->
                        CalendarUtils.calendar.apply { timeInMillis = date.time - CalendarUtils.timeZone.getOffset(date.time) }
                                .time
                    }
                    it.startDate = it.startDate?.let { date ->
                        CalendarUtils.calendar.apply { timeInMillis = date.time - CalendarUtils.timeZone.getOffset(date.time) }
                                .time
                    }
                }


        // Rows still waiting to be created are left out, so syncing never deletes or overwrites
        // them.
        val localInstructions = baseRepositoryDelegate.mapByRemoteId(
                where(FrontDeskInstruction::class.java)
                        .equalTo(FrontDeskInstruction::isCreated.name, false)
                        .findAll()
        )

        // Keeps the first item for each userId and drops later ones. For example, userIds u1, u1
        // and u2 give two writes.
        val instructions = frontDeskInstructions.distinctBy { it.userId }


        instructions.forEach {
            // Removing the match leaves only local rows without a server counterpart in the map
            // once the loop ends.
            val localInstruction = localInstructions.remove(it.userId)
            // A remembered local row is kept as it is and the server copy is ignored. A missing
            // local row gives a null here, which passes the check, so the item is inserted as new.
            if (localInstruction?.isRemembered != true) {
                // Reusing the stored localId makes the server copy overwrite the existing row.
                localInstruction?.let { saved -> it.localId = saved.localId }
                localInstruction?.apply {
                    // The old photo and signature objects are deleted before the row is replaced.
                    photo?.deleteFromRealm()
                    signature?.deleteFromRealm()
                }

                copyToRealmOrUpdate(it)
            }
        }

        // Whatever is left had no matching server item and is deleted together with its photo and
        // signature.
        localInstructions.forEach { (_, localInstruction) ->
            localInstruction?.run {
                photo?.deleteFromRealm()
                signature?.deleteFromRealm()
                deleteFromRealm()
            }
        }


        where(FrontDeskInstruction::class.java)
                .equalTo(FrontDeskInstruction::isCreated.name, false)
                .equalTo(FrontDeskInstruction::isUpdated.name, true)
                .findAll()
                .takeIf { it.isNotEmpty() }
                ?.run {
                    // Any row still waiting to send an update whose remoteId is absent from the
                    // server list is deleted along with its attachments.
                    val remoteInstructionsMap = baseRepositoryDelegate.mapByRemoteId(frontDeskInstructions)
                    forEach {
                        if (remoteInstructionsMap[it.remoteId] == null) {
                            it.photo?.deleteFromRealm()
                            it.signature?.deleteFromRealm()
                            it.deleteFromRealm()
                        }
                    }
                }

        where(FrontDeskInstruction::class.java).findAll()
    }

    /**
     * Uses the same type resolution as getFrontDeskInstructions. An unknown instructionId gives a
     * placeholder with localId "invalid_id", not a null.
     */
    private fun Realm.loadFrontDeskInstruction(instructionId: String): FrontDeskInstruction2 {
        return this@loadFrontDeskInstruction.where(FrontDeskInstruction::class.java)
                .equalTo(FrontDeskInstruction::localId.name, instructionId)
                .findFirst()
                ?.let { instruction ->
                    FrontDeskInstruction2(instruction).apply {
                        type = instruction.typeId?.let { typeId ->
                            this@loadFrontDeskInstruction.where(InstructionType::class.java)
                                    .equalTo(InstructionType::id.name, typeId)
                                    .findFirst()
                                    ?.let { typeRealm -> FrontDeskInstructionType(typeRealm) }
                                    ?: FrontDeskInstructionType("invalid_id")
                        }
                    }
                }
                ?: FrontDeskInstruction2(localId = "invalid_id")
    }

    // Adds the time zone offset before the date is sent to the server.
    private fun shiftDate(date: Date?) =
            date?.let { date ->
                CalendarUtils.calendar.apply { timeInMillis = date.time + CalendarUtils.timeZone.getOffset(date.time) }
                        .time
            }
}
