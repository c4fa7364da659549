package com.welravia.mainapp.requests.model

import bl.a_2
import io.realm.d0_2
import clay.callbacks.c_2

private object TopLevelRequestCategories: Function1<d0_2<RequestCategory>, a_2<List<RequestCategory2>>> {

    override fun invoke(categories: d0_2<RequestCategory>): a_2<List<RequestCategory2>> {
        // Every category in the results is converted through RequestCategory2Mapper.
        return c_2.K(categories).O(RequestCategory2Mapper).k0().E()
    }
}
