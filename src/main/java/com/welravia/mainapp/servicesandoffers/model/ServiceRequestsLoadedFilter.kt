/*
 * Tells whether a service request list query has finished loading, so result streams can skip
 * unloaded results.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.RealmResults

object ServiceRequestsLoadedFilter:(RealmResults<ServiceRequestRealm>)->Boolean{
    override fun invoke(p1: RealmResults<ServiceRequestRealm>): Boolean {
        return p1.isLoaded
    }
}
