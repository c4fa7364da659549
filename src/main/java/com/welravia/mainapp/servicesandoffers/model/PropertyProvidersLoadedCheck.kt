package com.welravia.mainapp.servicesandoffers.model

import io.realm.d0_2

/**
 * True once isLoaded is set; a loaded but empty result still passes.
 */
private object PropertyProvidersLoadedCheck : (d0_2<PropertyProvider>) -> Boolean {
    override fun invoke(providers: d0_2<PropertyProvider>): Boolean = providers.isLoaded
}
