/*
 * Applies the server's reply to a newly created listing: when an id is present, it clears the
 * pending and local flags, stores the id, and points every stored reply at that id.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

internal object PostingCreateResultHandler {

    fun applyCreateResult(posting: BulletinBoardListing, resource: Resource2<String>, realm: Realm) {
        val serverId = resource.data

        posting.let {
            // A null id leaves the listing and its replies unchanged, so the listing keeps its
            // pending and local flags.
            if (null != serverId) {
                posting.apply {
                    isSyncPending = false
                    isLocal = false
                    this.serverId = serverId

                    // Also need to update any reply that
                    // we might have inserted with this
                    // new postingId.
                    repliesValue?.forEach { reply ->
                        reply.postingIdValue = serverId
                    }
                }
            }
        }
    }
}
