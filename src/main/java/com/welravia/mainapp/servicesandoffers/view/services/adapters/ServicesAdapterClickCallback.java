/*
 * Defines the callback that reports a click on a ServiceRequest row.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequest;

public interface ServicesAdapterClickCallback {
    void onServiceClicked(ServiceRequest serviceRequest);
}
