package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

/**
 * Clears the occupant profile's flag once the remote update returned data.
 */
internal object OccupantActiveReset : (OccupantAccount, Resource2<OccupantAccount>, Realm) -> Unit {

    override fun invoke(occupantProfile: OccupantAccount, resource: Resource2<OccupantAccount>, realm: Realm) {
        // Only a response that carries data clears the flag; a null data leaves the profile as it
        // was.
        if (resource.data != null) {
            occupantProfile.isActive = false
        }
    }

}
