/*
 * Builds a RepairRequest from a stored service request, then attaches its category and its
 * actions, both looked up through the repository in the given Realm.
 */
package com.welravia.mainapp.requests.model

import io.realm.Realm

internal open class RepairRequestMapper : Function1<ServiceRequest, RepairRequest> {

    private val realm: Realm
    public constructor(realm: Realm): super(){
        this.realm = realm
    }

    override fun invoke(repair: ServiceRequest): RepairRequest {
        val item = RepairRequest(repair)
        val catName = repair.categoryName
        var category: RequestCategory2? = null
        // Without a category name, the category stays null.
        if (null != catName) {
            category = MaintenanceRequestRepository.getRequestCategory(catName, realm)
        }

        item.category = category

        val actions = MaintenanceRequestRepository.queryRequestActions(repair.localId, realm)
        item.actions = actions

        return item
    }
}
