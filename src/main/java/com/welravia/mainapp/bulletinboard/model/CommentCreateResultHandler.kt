/*
 * Marks a locally stored comment post as synced once the result carries a server id: it clears
 * isSyncPending and stores that id.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

internal object CommentCreateResultHandler {

    fun applyCreateResult(post: BulletinBoardPost, resource: Resource2<String>, realm: Realm) {
        val serverId = resource.data
        post.let {
            // A null id leaves the post unchanged, so it keeps whatever sync flags it had.
            if (null != serverId) {
                it.apply {
                    isSyncPending = false
                    this.serverId = serverId
                }
            }
        }
    }
}
