/*
 * Converts a whole offer query result into a single emitted list of request forms.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Flowable
import io.realm.RealmResults
import org.reactivestreams.Publisher

object ServiceRequestFormsListMapper:(RealmResults<ServiceOffer3>)->Publisher<out List<ServiceRequestForm>>{
    override fun invoke(p1: RealmResults<ServiceOffer3>): Publisher<out List<ServiceRequestForm>> {
        // fromIterable walks the results, each record is mapped, and toList gathers them into one
        // list emitted once; an empty result emits an empty list.
        return Flowable
                .fromIterable(p1)
                .map(ServiceRequestFormMapper)
                .toList()
                .toFlowable()
    }
}
