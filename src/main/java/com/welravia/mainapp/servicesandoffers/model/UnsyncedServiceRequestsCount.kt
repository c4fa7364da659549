package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.utils.withQueryGroup
import io.realm.Realm
import io.reactivex.Flowable

/**
 * Given a Realm instance, produces a stream emitting the number of service requests that are
 * unsynced or have created notes.
 */
class UnsyncedServiceRequestsCount : (Realm) -> Flowable<Int> {

    /**
     * Combines UnsyncedFilterBuilder with a "notes.isSynced" condition, which is a path through the
     * linked notes rather than a field of the request.
     */
    override fun invoke(realm: Realm): Flowable<Int> = realm.where(ServiceRequestRealm::class.java).withQueryGroup(UnsyncedFilterBuilder).or().equalTo("notes.isSynced", true).findAllAsync().asFlowable().filter(UnsyncedLoadedFilter).map(ResultSizeMapper)

}
