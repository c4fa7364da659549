package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequest;

/**
 * Unlike its sibling views, it does not extend AmenityModuleContract.
 */
public interface ServiceDetailView extends v2.g_2 {
    void showDetails(ServiceRequest detail);
}
