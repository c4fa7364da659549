/*
 * Maps a service request query result to the number of rows it holds.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.RealmResults

object ResultSizeMapper:(RealmResults<ServiceRequestRealm>)->Int{
    override fun invoke(p1: RealmResults<ServiceRequestRealm>): Int {
        return p1.size
    }
}
