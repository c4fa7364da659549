package com.welravia.mainapp.requests.model

import io.realm.d0_2

private object TopLevelCategoriesLoaded: Function1<d0_2<RequestCategory>, Boolean> {

    override fun invoke(results: d0_2<RequestCategory>): Boolean {
        // Results pass only once they report themselves loaded.
        return results.isLoaded()
    }
}
