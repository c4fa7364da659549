/*
 * Maps each service request in a Realm result to a RepairRequest, using RepairRequestMapper and
 * the held Realm.
 */
package com.welravia.mainapp.requests.model

import org.reactivestreams.Publisher
import io.realm.Realm
import io.realm.RealmResults
import io.reactivex.Flowable

internal open class MaintenanceRequestsLoader : Function1<RealmResults<ServiceRequest>, Publisher<List<RepairRequest>>> {

    private val realm: Realm
    public constructor(realm: Realm): super(){
        this.realm = realm
    }

    override fun invoke(repairs: RealmResults<ServiceRequest>): Publisher<List<RepairRequest>> {
        // toList collects every item, so the Flowable emits a single list.
        return Flowable.fromIterable(repairs).map(RepairRequestMapper(realm)).toList().toFlowable()
    }
}
