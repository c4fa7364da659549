package com.welravia.mainapp.requests.model

import com.welravia.mainapp.networkold.BLClientOld
import clay.callbacks.n_2

private object RequestWorkPostCall : Function1<MaintenanceRequestWork, n_2<MaintenanceRequestWork>> {

    override fun invoke(action: MaintenanceRequestWork): n_2<MaintenanceRequestWork> {
        // Posts the whole action; ApplyRequestWorkResource copies the returned fields back onto
        // it.
        return BLClientOld.getApiService().postMaintenanceAction(action)
    }
}
