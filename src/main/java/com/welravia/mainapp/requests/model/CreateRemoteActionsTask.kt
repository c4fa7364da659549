package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.Resource2
import clay.callbacks.q_2

private object CreateRemoteActionsTask: Function1<List<Resource2<String>>, q_2<List<Resource2<MaintenanceRequestWork>>>> {

    override fun invoke(results: List<Resource2<String>>): q_2<List<Resource2<MaintenanceRequestWork>>> {
        // The incoming results are not read here; this step moves on to posting actions.
        return MaintenanceRequestRepository.createRemoteActionsFrom()
    }
}
