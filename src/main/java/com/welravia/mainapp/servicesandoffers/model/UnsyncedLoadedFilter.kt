/*
 * Tells whether a query for unsynced service requests has finished loading, for filtering result
 * streams.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.RealmResults

object UnsyncedLoadedFilter:(RealmResults<ServiceRequestRealm>)->Boolean{
    override fun invoke(p1: RealmResults<ServiceRequestRealm>): Boolean {
        return p1.isLoaded
    }
}
