/*
 * Applies a server result to a stored photo: a returned URL replaces its image reference and
 * clears both sync flags.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

internal object ApplyRequestPhotoResource: Function3<RequestPhoto, Resource2<String>, Realm, Unit> {

    override fun invoke(photo: RequestPhoto, res: Resource2<String>, realm: Realm) {
        val url = res.data
        // A result without data leaves the photo untouched.
        if (null == url) return

        photo.isSynced = false
        photo.isDirty = false
        photo.imageUrl = url
    }
}
