/*
 * Tells whether the Realm property provider results have finished loading, via isLoaded.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.RealmResults

internal object PropertyProvidersLoadedCheck : (RealmResults<PropertyProvider>) -> Boolean {
    override fun invoke(providers: RealmResults<PropertyProvider>): Boolean = providers.isLoaded
}
