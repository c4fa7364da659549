/*
 * Tells whether the given Realm category results have finished loading, by reading isLoaded.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.RealmResults

internal object CategoriesLoadedCheck : (RealmResults<Category>) -> Boolean {
    override fun invoke(categories: RealmResults<Category>): Boolean = categories.isLoaded
}
