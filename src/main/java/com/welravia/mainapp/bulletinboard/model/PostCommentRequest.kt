package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.networkold.BLClientOld
import clay.callbacks.n_2

/**
 * Sends a single post to the API as a new comment.
 */
internal object PostCommentRequest : (BulletinBoardPost) -> n_2<String> {
    override fun invoke(post: BulletinBoardPost): n_2<String> {
        return BLClientOld.getApiService().postBulletinBoardComment(post)
    }
}
