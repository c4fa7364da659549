package com.welravia.mainapp.servicesandoffers.model

import io.realm.d0_2

/**
 * True once isLoaded is set; a loaded but empty result still passes.
 */
private object CategoriesLoadedCheck : (d0_2<Category>) -> Boolean {
    override fun invoke(categories: d0_2<Category>): Boolean = categories.isLoaded
}
