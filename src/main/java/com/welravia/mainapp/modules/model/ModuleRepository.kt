/*
 * Wraps Realm queries over stored module records in RxJava streams that emit Module objects. Each
 * public method hands a private query builder to getLiveEntities, which supplies the Realm
 * instance. The builders run async queries and drop emissions until Realm reports the results
 * loaded.
 */
package com.welravia.mainapp.modules.model

import com.welravia.mainapp.core.model.BaseRepository
import io.realm.Realm
import io.reactivex.Flowable

object ModuleRepository : BaseRepository() {

    /**
     * Emits only after the async lookup finishes and finds a valid record, so an unknown id
     * produces no item rather than an error.
     */
    private fun buildModuleByIdQuery(id: String, realm: Realm): Flowable<Module> {
        return realm.where(ModuleRecord::class.java).equalTo("remoteId", id).findFirstAsync()
                .asFlowable<ModuleRecord>().filter { it.isLoaded() && it.isValid() }.map { Module(it) }
    }

    /**
     * With no ids passed, the query stays unfiltered and returns every stored module.
     */
    private fun buildModulesQuery(vararg skipModuleIds: String, realm: Realm): Flowable<List<Module>> {
        val query = realm.where(ModuleRecord::class.java)

        // The notEqualTo calls combine with AND, so skipping "3" and "7" keeps records whose
        // remoteId is neither.
        skipModuleIds.forEach {
            query.notEqualTo("remoteId", it)
        }

        // Each change to the results is copied into a fresh List<Module> and emitted as a single
        // item.
        return query.findAllAsync()
                .asFlowable()
                .filter { it.isLoaded }
                .flatMap { results -> Flowable.fromIterable(results).map { Module(it) }.toList().toFlowable() }
    }

    /**
     * Ids with no matching record are simply absent from the emitted list.
     */
    private fun buildModulesByIdsQuery(vararg moduleIds: String, realm: Realm): Flowable<List<Module>> {
        return realm.where(ModuleRecord::class.java)
                .`in`("remoteId", moduleIds)
                .findAllAsync()
                .asFlowable()
                .filter { it.isLoaded }
                .flatMap { results -> Flowable.fromIterable(results).map { Module(it) }.toList().toFlowable() }
    }

    private fun buildSyncFailedQuery(realm: Realm): Flowable<List<Module>> {
        return realm.where(ModuleRecord::class.java).equalTo("syncFailed", true).findAllAsync().asFlowable()
                .filter { it.isLoaded }
                .flatMap { results -> Flowable.fromIterable(results).map { Module(it) }.toList().toFlowable() }
    }

    fun observeLifestyleModules(): Flowable<List<Module>> {
        // The type ids become strings because remoteId is stored as a String.
        return getLiveEntities { instance ->
            buildModulesByIdsQuery(*arrayOf(Module.Type.LOCAL_BUSINESSES, Module.Type.LOCAL_OFFERS, Module.Type.SERVICES)
                    .map { it.id.toString() }.toTypedArray(), realm = instance)
        }
    }

    fun observeModuleById(id: String): Flowable<Module> {
        return getLiveEntities { buildModuleByIdQuery(id, it) }
    }

    fun observeModules(vararg skipModuleIds: String): Flowable<List<Module>> {
        return getLiveEntities { buildModulesQuery(*skipModuleIds, realm = it) }
    }

    fun observeShortcutModules(): Flowable<List<Module>> {
        return getLiveEntities {
            buildModulesByIdsQuery(*arrayOf(Module.Type.FRONT_DESK, Module.Type.BULLETIN_BOARD, Module.Type.MAINT_REQUEST,
                    Module.Type.AMENITY_RESERVATIONS, Module.Type.DEV_AMENITY_RESERVATIONS)
                    .map { it.id.toString() }.toTypedArray(), realm = it)
        }
    }

    fun observeSyncFailedModules(): Flowable<List<Module>> {
        return getLiveEntities { buildSyncFailedQuery(realm = it) }
    }
}
