/*
 * A predicate that lets category results through only when their isLoaded flag is true.
 */
package com.welravia.mainapp.requests.model

import io.realm.RealmResults

internal object SubcategoryLoadedFilter : (RealmResults<RequestCategory>) -> Boolean {
    override fun invoke(results: RealmResults<RequestCategory>): Boolean {
        return results.isLoaded
    }
}
