/*
 * Keeps front desk instruction types in sync between the server and the local Realm database, and
 * serves them to callers. fetch pulls the list from the API, and saveInstructionTypes merges it
 * into Realm inside one transaction. The read methods check the betaFlagC stream first. When it is
 * true they read from Realm; otherwise they delegate to FrontDeskRepositoryOld.
 */
package com.welravia.mainapp.instructions.model

import com.welravia.mainapp.network.retrofit.ApiService
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.core.model.BaseRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class FrontDeskInstructionTypesRepository(
    private val apiService: ApiService,
    private val frontDeskRepositoryOld: FrontDeskRepositoryOld,
    private val betaRepository: BetaFlagsStore,
    private val baseRepositoryDelegate: BaseRepository
) {

    /**
     * Emits only the instructionTypes list from the API response, without touching Realm.
     */
    fun fetch(): Single<List<InstructionType>> {

        return apiService.getFrontDeskInstructionTypes()
            .map {
                it.instructionTypes
            }
    }

    fun saveInstructionTypes(instructionTypes: List<InstructionType>) {
        // use closes the Realm instance once the block ends, and executeTransaction commits every
        // sync step together or none of them.
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                syncInstructionTypes(instructionTypes, realm)
            }
        }
    }

    private fun syncInstructionTypes(instructionTypes: List<InstructionType>, realm: Realm) {
        // Rows with isCreated set are left out, so the merge below never overwrites or deletes
        // them.
        val savedEntities = realm.where(InstructionType::class.java)
            .equalTo("isCreated", false)
            .findAll()

        val savedEntitiesMap = baseRepositoryDelegate.mapByRemoteId(savedEntities)

        // The first entry for each id wins and later duplicates are dropped. Null ids count as one
        // id, so for example ids [a, a, null, null] keep one a and one null.
        val incomingUniqueInstructionTypes = mutableListOf<InstructionType>().apply {
            val knownIds = mutableSetOf<String?>()
            instructionTypes.forEach {
                if (knownIds.add(it.id)) {
                    add(it)
                }
            }
        }

        // Each match is taken out of the map even when it is skipped. What remains at the end is
        // only the stored rows with no match in the response, which includes matched remembered
        // rows being kept.
        incomingUniqueInstructionTypes.forEach {
            val existing = savedEntitiesMap.remove(it.id)

            // A stored row with isRemembered true is left as it is, and the incoming copy is
            // ignored. A new id or an unremembered match is written.
            if (existing?.isRemembered != true) {

                // The stored localId is carried over so the written record keeps the identity that
                // lookups by localId rely on.
                existing?.let { savedEntity ->
                    it.localId = savedEntity.localId
                }

                realm.copyToRealmOrUpdate(it)
            }
        }

        // Stored types that are missing from the response are removed
        savedEntitiesMap.forEach {
            it.value.deleteFromRealm()
        }

        val pendingUpdates = realm.where(InstructionType::class.java)
            .equalTo("isCreated", false)
            .equalTo("isUpdated", true)
            .findAll()

        // A pending update survives only if its fallback is a key in the map built from the full
        // incoming list, duplicates included. Otherwise it is deleted.
        if (pendingUpdates.isNotEmpty()) {
            val idsMap = baseRepositoryDelegate.mapByRemoteId(instructionTypes)
            pendingUpdates.forEach { if (idsMap[it.fallback] == null) it.deleteFromRealm() }
        }

        val savedInstructionTypes = realm.where(InstructionType::class.java).findAll()
    }

    /**
     * Lookup is by localId. A missing row yields the "invalid_id" placeholder instead of an error.
     */
    private fun findInstructionType(typeId: String, realm: Realm): FrontDeskInstructionType {
        val entity = realm.where(InstructionType::class.java)
            .equalTo("localId", typeId)
            .findFirst()

        return if (entity != null) {
            FrontDeskInstructionType(entity)
        } else {
            FrontDeskInstructionType("invalid_id")
        }
    }

    /**
     * The async query emits again on every change to the table. Results that are not loaded yet
     * are filtered out, each loaded set is turned into one list, and rows are made distinct by
     * name.
     */
    private fun getFrontDeskInstructionTypes(realm: Realm): Flowable<List<FrontDeskInstructionType>> {
        return realm.where(InstructionType::class.java)
            .distinct("name")
            .findAllAsync()
            .asFlowable()
            .filter { it.isLoaded }
            .flatMap { typesResult ->
                Flowable.fromIterable(typesResult)
                    .map {
                        FrontDeskInstructionType(it)
                    }
                    .toList()
                    .toFlowable()
            }
    }

    /**
     * Only the first beta flag value decides the source, so later flag changes do not affect this
     * Single.
     */
    fun getFrontDeskInstructionType(typeId: String?): Single<FrontDeskInstructionType> {

        return betaRepository.betaFlagC
            .firstOrError()
            .flatMap { isInBeta ->
                if (isInBeta) {
                    Single
                        .create<FrontDeskInstructionType> { emitter ->
                            // Without an id the "invalid_id" placeholder is emitted
                            if (typeId != null) {
                                // A Realm instance is opened on the io scheduler, read, and closed
                                // right after emitting.
                                Realm.getDefaultInstance().run {
                                    emitter.onSuccess(findInstructionType(typeId, this))
                                    close()
                                }
                            } else {
                                emitter.onSuccess(FrontDeskInstructionType("invalid_id"))
                            }
                        }
                        .subscribeOn(Schedulers.io())
                } else {
                    frontDeskRepositoryOld.getFrontDeskInstructionType(typeId).firstOrError()
                }
            }
    }

    fun observeFrontDeskInstructionTypes(): Flowable<List<FrontDeskInstructionType>> {

        // switchMap drops the previous source whenever the flag emits, so subscribers always
        // follow the source for the current flag value.
        return betaRepository.betaFlagC
            .switchMap { isInBeta ->
                if (isInBeta) {
                    baseRepositoryDelegate.getLiveEntities { getFrontDeskInstructionTypes(it) }
                } else {
                    frontDeskRepositoryOld.observeFrontDeskInstructionTypes()
                }
            }
    }
}
