/*
 * Sends an edited listing to the server through the old API client, getting back a Single of a
 * success flag.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

internal object PostingUpdateRequest : (BulletinBoardListing) -> Single<Boolean> {
    override fun invoke(posting: BulletinBoardListing): Single<Boolean> {
        posting.photosValue?.forEach { photo ->
            if (photo.isDeleted) {
                photo.imageUrl?.also {
                    photo.image = ImageUtils.convertImageToIntArray(it)
                    photo.imageUrl = null
                }
            }
        }
        return BLClientOld.apiService.updateBulletinBoardPosting(posting)
    }
}
