/*
 * View contract showing the details of a single ServiceRequest.
 */
package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequest;

public interface ServiceDetailView extends moxy.MvpView {
    void showDetails(ServiceRequest detail);
}
