/*
 * Clears a listing's isLocal flag only when the server reports a true result; a null or false
 * result leaves the listing marked as locally changed.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

internal object PostingUpdateResultHandler {
    fun applyUpdateResult(posting: BulletinBoardListing, resource: Resource2<Boolean>, realm: Realm) {
        val isSuccessful = resource.data

        posting.let {
            if (null != isSuccessful && isSuccessful) {
                posting.apply {
                    isLocal = false
                }
            }
        }
    }
}
