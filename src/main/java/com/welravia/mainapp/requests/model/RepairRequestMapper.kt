package com.welravia.mainapp.requests.model

import io.realm.Realm

private open class RepairRequestMapper : Function1<ServiceRequest, RepairRequest> {

    private val realm: Realm
    public constructor(realm: Realm): super(){
        this.realm = realm
    }

    override fun invoke(repair: ServiceRequest): RepairRequest {
        val item = RepairRequest(repair)
        val catName = repair.getCategoryName()
        var category: RequestCategory2? = null
        // A request without a category name gets a null category instead of a lookup.
        if (null != catName) {
            category = MaintenanceRequestRepository.getRequestCategoryFrom(catName, realm)
        }

        item.setCategory(category)

        // Actions are looked up by the request's local id in this mapper's realm.
        val actions = MaintenanceRequestRepository.queryActionsFrom(repair.getLocalId(), realm)
        item.setActions(actions)

        return item
    }
}
