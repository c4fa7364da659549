/*
 * Appends to a listing query a match for listings pending sync or flagged isLocal.
 */
package com.welravia.mainapp.bulletinboard.model

import io.realm.RealmQuery

object FilterUnsyncedPostings {
    fun filterUnsynced(query: RealmQuery<BulletinBoardListing>) {
        query.equalTo("isSyncPending", true)
                .or()
                .equalTo("isLocal", true)
    }
}
