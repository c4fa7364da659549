/*
 * Converts one stored listing into a posting through the repository, using the realm held since
 * construction.
 */
package com.welravia.mainapp.bulletinboard.model

import io.realm.Realm

internal class PostingListingToPosting(private val realm: Realm) : (BulletinBoardListing) -> BulletinBoardPosting {
    override fun invoke(it: BulletinBoardListing): BulletinBoardPosting {
        return BulletinBoardRepository.toBulletinBoardPosting(it, realm)
    }
}
