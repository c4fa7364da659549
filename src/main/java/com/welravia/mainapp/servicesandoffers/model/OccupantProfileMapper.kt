/*
 * Turns an account query result into a one-item stream holding a profile built from the first
 * account.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Flowable
import io.realm.RealmResults
import org.reactivestreams.Publisher

object OccupantProfileMapper:(RealmResults<OccupantAccount>)->Publisher<out OccupantProfile>{
    override fun invoke(p1: RealmResults<OccupantAccount>): Publisher<out OccupantProfile> {
        // Falls back to a placeholder profile when no account is stored.
        val profile:OccupantProfile = p1
                .firstOrNull()
                ?.let{account->OccupantProfile(account)}
                ?:OccupantProfile(localId = "invalid_id")
        // The result is wrapped as a Publisher so this function has the shape a flatMap step
        // needs; an empty result still emits one placeholder profile.
        return Flowable.just(profile)
    }
}
