/*
 * Wraps MaintenanceRequestRepository.getMaintenanceRequests as a reusable function object that any
 * Realm-to-Flowable parameter can take.
 */
package com.welravia.mainapp.requests.model

import io.reactivex.Flowable
import io.realm.Realm

internal object MaintenanceRequestsQuery : (Realm) -> Flowable<List<RepairRequest>> {
    override fun invoke(realm: Realm): Flowable<List<RepairRequest>> {
        return MaintenanceRequestRepository
                .getMaintenanceRequests(realm)
    }
}
