/*
 * Emits a live count of MaintenanceRequestWork rows that are flagged or archived, and recounts
 * each time the loaded results change.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.utils.withQueryGroup
import io.reactivex.Flowable
import io.realm.Realm

class UnsyncedActionsCountQuery : (Realm) -> Flowable<Int> {
    override fun invoke(realm: Realm): Flowable<Int> {
        return realm.where(MaintenanceRequestWork::class.java)
                .withQueryGroup {
                    equalTo("flagged", true)
                    // A row needs only one of the two flags to count, and a row with both is still
                    // counted once.
                    or()
                    equalTo("archived", true)
                }
                .findAll()
                .asFlowable()
                .filter { it.isLoaded }
                .map { it.size }
    }
}
