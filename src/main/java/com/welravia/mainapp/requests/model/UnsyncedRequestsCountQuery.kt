/*
 * Emits a live count of ServiceRequest rows that match any of four flags: isSynced or isDirty on
 * the request itself, or isCached or isSynced on an attachment.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.utils.withQueryGroup
import io.reactivex.Flowable
import io.realm.Realm

class UnsyncedRequestsCountQuery : (Realm) -> Flowable<Int> {
    override fun invoke(realm: Realm): Flowable<Int> {
        // Requests with unsynced changes of their own or of their attachments
        return realm.where(ServiceRequest::class.java)
                .withQueryGroup {
                    equalTo("isSynced", true)
                    or()
                    equalTo("isDirty", true)
                }
                .or()
                .equalTo("attachments.isCached", true)
                .or()
                .equalTo("attachments.isSynced", true)
                .findAll()
                .asFlowable()
                .filter { it.isLoaded }
                .map { it.size }
    }
}
