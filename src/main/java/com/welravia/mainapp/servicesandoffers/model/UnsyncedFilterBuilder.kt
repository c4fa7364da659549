/*
 * Adds a condition to a service request query that matches records flagged or remembered.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.RealmQuery

object UnsyncedFilterBuilder:(RealmQuery<ServiceRequestRealm>)->Unit{
    private fun buildUnsyncedFilter(group:RealmQuery<ServiceRequestRealm>){
        // The query is changed in place and nothing is returned, so these conditions join whatever
        // the caller has already chained on it.
        group
                .equalTo("isFlagged",true)
                .or()
                .equalTo("isRemembered",true)
    }
    override fun invoke(query: RealmQuery<ServiceRequestRealm>) {
        return buildUnsyncedFilter(query)
    }

}
