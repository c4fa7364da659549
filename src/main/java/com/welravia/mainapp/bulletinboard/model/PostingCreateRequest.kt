package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.networkold.BLClientOld
import clay.callbacks.n_2

internal object PostingCreateRequest : (BulletinBoardListing) -> n_2<String> {
    override fun invoke(posting: BulletinBoardListing): n_2<String> {
        // Each photo with an imageUrl is sent as converted image data, and the url is cleared.
        posting.photos?.forEach { photo ->
            photo.imageUrl?.also {
                photo.image = ImageUtils.convertImageToIntArray(it)
                photo.imageUrl = null
            }
        }

        return BLClientOld.getApiService().createBulletinBoardPosting(posting)
    }
}
