/*
 * Turns a core Resource of building access options into a Resource2, converting the status with
 * SollarixStatus.fromStatus and keeping the message and error code; null data stays null.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.accessoption.BuildingAccessOption

object AccessOptionsResultMapper : (Resource<out List<BuildingAccessOption>>) -> Resource2<List<AccessOption>?> {

    override fun invoke(res: Resource<out List<BuildingAccessOption>>): Resource2<List<AccessOption>?> {
        return Resource2(
            SollarixStatus.fromStatus(res.status),
            res.data?.map { AccessOption(it) },
            res.message,
            res.errorCode
        )
    }
}
