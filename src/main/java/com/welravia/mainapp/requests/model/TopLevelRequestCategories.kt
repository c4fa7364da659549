package com.welravia.mainapp.requests.model

import org.reactivestreams.Publisher
import io.realm.d0_2
import io.reactivex.Flowable

private object TopLevelRequestCategories: Function1<d0_2<RequestCategory>, Publisher<List<RequestCategory2>>> {

    override fun invoke(categories: d0_2<RequestCategory>): Publisher<List<RequestCategory2>> {
        // Every category in the results is converted through RequestCategory2Mapper.
        return Flowable.fromIterable(categories).map(RequestCategory2Mapper).toList().toFlowable()
    }
}
