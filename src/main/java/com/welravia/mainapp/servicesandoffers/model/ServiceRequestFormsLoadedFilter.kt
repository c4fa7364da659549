/*
 * Tells whether an offer query has finished loading, so result streams can skip unloaded results.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.RealmResults

object ServiceRequestFormsLoadedFilter:(RealmResults<ServiceOffer3>)->Boolean{
    override fun invoke(p1: RealmResults<ServiceOffer3>): Boolean {
        return p1.isLoaded
    }
}
