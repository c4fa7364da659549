/*
 * Streams one request's MaintenanceRequestWork rows as ActivityLogEntry lists, emitting a new list
 * each time the live Realm results update.
 */
package com.welravia.mainapp.requests.model

import io.reactivex.Flowable
import io.realm.Realm
import io.realm.Sort

internal class MaintenanceRequestActionsQuery(private val requestId: String) : (Realm) -> Flowable<List<ActivityLogEntry>> {
    override fun invoke(realm: Realm): Flowable<List<ActivityLogEntry>> {
        return realm.where(MaintenanceRequestWork::class.java)
                .equalTo("requestLocalId", requestId)
                .sort("flagged", Sort.DESCENDING, "datePosted", Sort.DESCENDING)
                .findAll()
                .asFlowable()
                .filter(io.realm.RealmResults<com.welravia.mainapp.requests.model.MaintenanceRequestWork>::isLoaded)
                .flatMap { Flowable.fromIterable(it).map { ActivityLogEntry(it) }.toList().toFlowable() }
    }
}
