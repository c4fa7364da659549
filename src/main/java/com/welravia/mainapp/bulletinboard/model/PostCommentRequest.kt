/*
 * Sends one comment post to the server through the old API client, returning a Single of the
 * string response.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

internal object PostCommentRequest : (BulletinBoardPost) -> Single<String> {
    override fun invoke(post: BulletinBoardPost): Single<String> {
        return BLClientOld.apiService.postBulletinBoardComment(post)
    }
}
