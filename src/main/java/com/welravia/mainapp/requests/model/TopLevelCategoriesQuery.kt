/*
 * Exposes MaintenanceRequestRepository.getRequestCategoriesTopLevel as a function object, so it
 * can be passed wherever a Realm-to-Flowable query is expected.
 */
package com.welravia.mainapp.requests.model

import io.reactivex.Flowable
import io.realm.Realm

internal object TopLevelCategoriesQuery : (Realm) -> Flowable<List<RequestCategory2>> {
    override fun invoke(realm: Realm): Flowable<List<RequestCategory2>> {
        return MaintenanceRequestRepository.getRequestCategoriesTopLevel(realm)
    }

}
