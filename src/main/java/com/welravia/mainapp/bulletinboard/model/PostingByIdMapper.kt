/*
 * Turns the results of a lookup by id into one posting, converting only the first match through
 * the repository.
 */
package com.welravia.mainapp.bulletinboard.model

import io.realm.Realm
import io.realm.RealmResults

internal class PostingByIdMapper(private val realm: Realm) : (RealmResults<BulletinBoardListing>) -> BulletinBoardPosting {
    override fun invoke(it: RealmResults<BulletinBoardListing>): BulletinBoardPosting {
        val firstPosting = it.firstOrNull().let {
            if (null != it) {
                BulletinBoardRepository.toBulletinBoardPosting(it, realm)
            } else {
                null
            }
        }

        // An empty result gives a placeholder posting with localId "invalid_id", since an Rx map
        // step cannot emit null.
        return firstPosting ?: BulletinBoardPosting(localId = "invalid_id")
    }
}
