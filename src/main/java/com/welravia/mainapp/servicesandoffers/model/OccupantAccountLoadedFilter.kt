/*
 * Tells whether a Realm account query has finished loading, so result streams can skip unloaded
 * results.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.RealmResults

object OccupantAccountLoadedFilter:(RealmResults<OccupantAccount>)->Boolean{
    override fun invoke(p1: RealmResults<OccupantAccount>): Boolean {
        return p1.isLoaded
    }
}
