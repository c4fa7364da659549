/*
 * Exposes the repository's occupant profile stream as a function of a Realm instance, so it can be
 * passed around as a value.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Flowable
import io.realm.Realm

object OccupantProfileObservable:(Realm)->Flowable<OccupantProfile>{
    override fun invoke(realm: Realm): Flowable<OccupantProfile> {
        return ServicesAndOffersRepository.occupantProfile(realm)
    }
}
