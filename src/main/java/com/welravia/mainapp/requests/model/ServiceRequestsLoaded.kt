package com.welravia.mainapp.requests.model

import io.realm.d0_2

private object ServiceRequestsLoaded: Function1<d0_2<ServiceRequest>, Boolean> {

    override fun invoke(results: d0_2<ServiceRequest>): Boolean {
        // Results pass only once they report themselves loaded.
        return results.isLoaded()
    }
}
