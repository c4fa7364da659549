/*
 * Tells whether a Realm result of request categories has finished loading, as read from isLoaded.
 */
package com.welravia.mainapp.requests.model

import io.realm.RealmResults

internal object TopLevelCategoriesLoaded: Function1<RealmResults<RequestCategory>, Boolean> {

    override fun invoke(results: RealmResults<RequestCategory>): Boolean {
        return results.isLoaded
    }
}
