/*
 * Ignores the list of results it receives and starts the repository's remote comment creation, so
 * it can be chained after an earlier step that yields a result list.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.Resource2
import io.reactivex.SingleSource

internal object CreatePostingAfterSync : (List<Resource2<String>>) -> SingleSource<out List<Resource2<String>>> {

    override fun invoke(it: List<Resource2<String>>): SingleSource<out List<Resource2<String>>> {
        return BulletinBoardRepository.createRemoteBulletinBoardComment()
    }
}
