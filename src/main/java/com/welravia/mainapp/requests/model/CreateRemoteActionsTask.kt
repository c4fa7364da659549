/*
 * Chains the action upload after a batch of request results: once those results arrive, it starts
 * the repository's remote action creation.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.Resource2
import io.reactivex.SingleSource

internal object CreateRemoteActionsTask: Function1<List<Resource2<String>>, SingleSource<List<Resource2<MaintenanceRequestWork>>>> {

    override fun invoke(results: List<Resource2<String>>): SingleSource<List<Resource2<MaintenanceRequestWork>>> {
        return MaintenanceRequestRepository.createRemoteMaintenanceRequestAction()
    }
}
