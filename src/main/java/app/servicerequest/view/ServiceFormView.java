/*
 * Extends back-to-list navigation with showing a validation error string and filling in a
 * Provider, ServiceRequestForm and Occupant together.
 */
package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.Provider;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm;
import com.welravia.mainapp.unitlookup.model.Occupant;

public interface ServiceFormView extends ServiceListView {
    void showValidationError(String error);

    void showOccupantData(Provider provider, ServiceRequestForm form, Occupant occupant);
}
