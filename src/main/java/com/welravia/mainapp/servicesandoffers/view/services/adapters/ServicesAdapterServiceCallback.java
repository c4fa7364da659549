/*
 * Defines the callback that reports which ServiceRequest the user picked.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequest;

public interface ServicesAdapterServiceCallback {
    void onServiceSelected(ServiceRequest serviceRequest);
}
