/*
 * Tells whether a service request query has finished loading, for filtering the lookup by id.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.RealmResults

object ServiceRequestLoadedFilter :(RealmResults<ServiceRequestRealm>)->Boolean{
    override fun invoke(p1: RealmResults<ServiceRequestRealm>): Boolean {
        return p1.isLoaded
    }
}
