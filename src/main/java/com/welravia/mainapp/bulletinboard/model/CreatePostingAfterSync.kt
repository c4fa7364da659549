package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.Resource2
import clay.callbacks.q_2

/**
 * Follow-up step after a sync; starts the remote bulletin board comment creation.
 */
internal object CreatePostingAfterSync : (List<Resource2<String>>) -> q_2<out List<Resource2<String>>> {

    override fun invoke(it: List<Resource2<String>>): q_2<out List<Resource2<String>>> {
        return BulletinBoardRepository.createRemoteBulletinBoardComment()
    }
}
