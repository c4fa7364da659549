package com.welravia.mainapp.requests.model

import bl.a_2
import io.realm.Realm
import io.realm.d0_2
import clay.callbacks.c_2

private open class MaintenanceRequestsLoader : Function1<d0_2<ServiceRequest>, a_2<List<RepairRequest>>> {

    private val realm: Realm
    public constructor(realm: Realm): super(){
        this.realm = realm
    }

    override fun invoke(repairs: d0_2<ServiceRequest>): a_2<List<RepairRequest>> {
        // Each request is turned into a RepairRequest by RepairRequestMapper, which uses this
        // loader's realm.
        return c_2.K(repairs).O(RepairRequestMapper(realm)).k0().E()
    }
}
