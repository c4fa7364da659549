/*
 * Deletes a stored photo from Realm once the server reports success; a false or missing result
 * keeps the row.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

internal object RemoveRequestPhotoOnSuccess: Function3<RequestPhoto, Resource2<Boolean>, Realm, Unit> {

    override fun invoke(ph: RequestPhoto, res: Resource2<Boolean>, realm: Realm) {
        if(res.data == true) {
            ph.deleteFromRealm()
        }
    }
}
