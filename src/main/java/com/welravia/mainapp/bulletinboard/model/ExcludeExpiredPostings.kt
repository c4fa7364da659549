/*
 * Narrows a listing query to listings with no expiry date or one still later than the moment this
 * is called.
 */
package com.welravia.mainapp.bulletinboard.model

import io.realm.RealmQuery
import java.util.Date

internal object ExcludeExpiredPostings {
    fun excludeExpired(query: RealmQuery<BulletinBoardListing>) {
        query.isNull("expireDateValue")
                .or()
                .greaterThan("expireDateValue", Date())
    }
}
