/*
 * Prepares a new listing for upload, then posts it to the server through the old API client.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

internal object PostingCreateRequest : (BulletinBoardListing) -> Single<String> {
    override fun invoke(posting: BulletinBoardListing): Single<String> {
        // Each photo that still has an imageUrl gets that image converted to an int array and its
        // url cleared, so the request carries the converted image instead of the url.
        posting.photosValue?.forEach { photo ->
            photo.imageUrl?.also {
                photo.image = ImageUtils.convertImageToIntArray(it)
                photo.imageUrl = null
            }
        }

        return BLClientOld.apiService.createBulletinBoardPosting(posting)
    }
}
