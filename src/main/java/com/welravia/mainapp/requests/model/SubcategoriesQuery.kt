/*
 * Delegates to MaintenanceRequestRepository.getRequestSubcategories for the fixed parentId, so
 * that lookup can be passed around as a Realm-to-Flowable function.
 */
package com.welravia.mainapp.requests.model

import io.reactivex.Flowable
import io.realm.Realm

internal class SubcategoriesQuery(private val parentId: String): (Realm) -> Flowable<List<RequestCategory2>> {
    override fun invoke(realm: Realm): Flowable<List<RequestCategory2>> {
        return MaintenanceRequestRepository.getRequestSubcategories(parentId, realm)
    }
}
