/*
 * Converts a core resource of scenes into a Resource2 of SollarixScene, building each scene from
 * its id and name alone and keeping the status, message and error code; a null list stays null.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.scene.Scene

internal object ScenesResultMapper : Function1<Resource<out List<Scene>>, Resource2<List<SollarixScene>>> {
    override fun invoke(it: Resource<out List<Scene>>): Resource2<List<SollarixScene>> {
        return Resource2(
            status = SollarixStatus.fromStatus(status = it.status),
            data = it.data?.map { scene ->
                SollarixScene(
                    id = scene.id,
                    name = scene.name
                )
            },
            message = it.message,
            errorCode = it.errorCode
        )
    }
}
