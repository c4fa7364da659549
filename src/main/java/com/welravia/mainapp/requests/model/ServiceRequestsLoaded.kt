/*
 * Tells whether a Realm result of service requests has finished loading, as read from isLoaded.
 */
package com.welravia.mainapp.requests.model

import io.realm.RealmResults

internal object ServiceRequestsLoaded: Function1<RealmResults<ServiceRequest>, Boolean> {

    override fun invoke(results: RealmResults<ServiceRequest>): Boolean {
        return results.isLoaded
    }
}
