/*
 * Tells whether the Realm offer results have finished loading, via isLoaded.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.RealmResults

internal object OffersLoadedCheck : (RealmResults<Offer2>) -> Boolean {
    override fun invoke(offers: RealmResults<Offer2>): Boolean = offers.isLoaded
}
