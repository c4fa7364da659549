/*
 * Keeps at most one version-control record in Realm, streams it as a model and fetches versions
 * from the API by property id. saveVersionControl replaces the stored record, and
 * observeApplicationVersionControl emits a model when the stored results change.
 */
package com.welravia.mainapp.home.model

import com.welravia.mainapp.core.model.BaseRepository
import io.reactivex.Flowable
import io.realm.Realm

class ApplicationVersionControlRepository(private val applicationVersionControlApiService: ApplicationVersionApi) : BaseRepository() {
    private fun getApplicationVersionControl(realm: Realm): Flowable<ApplicationVersionControlModel> {
        return realm.where(ApplicationVersionControlObject::class.java)
            .findAll()
            .asFlowable()
            .filter { it.isLoaded }
            .map { it.firstOrNull()?.let { versionControl -> ApplicationVersionControlModel(versionControl) } ?: ApplicationVersionControlModel("invalid_id") }
    }

    fun saveVersionControl(applicationVersionControl: ApplicationVersionControlObject) {
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm -> insertVersionControl(applicationVersionControl, realm) }
        }
    }

    private fun insertVersionControl(applicationVersionControl: ApplicationVersionControlObject, realm: Realm) {
        // Deleting every existing row first leaves only the new record, so firstOrNull in the
        // query reads the one just saved.
        realm.delete(ApplicationVersionControlObject::class.java)
        realm.insertOrUpdate(applicationVersionControl)
    }

    fun observeApplicationVersionControl(): Flowable<ApplicationVersionControlModel> = getLiveEntities(this::getApplicationVersionControl)

    fun findByPropertyId(propertyId: String) = applicationVersionControlApiService.getApplicationVersions(propertyId)
}
