/*
 * Wraps an optional BlAnnouncement list, exposed as creators, with LoadResult's success flag and
 * error.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.contentcreator.model.BlAnnouncement

class ContentCreatorResult (
        val creators: List<BlAnnouncement>? = null,
        successful: Boolean = true,
        error: Throwable? = null
) : LoadResult(successful, error) {
}
