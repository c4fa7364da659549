/*
 * View contract for a ServiceRequestForm list, combining form-click handling with ErrorView's
 * error dialog.
 */
package app.servicerequest.view;

import com.welravia.mainapp.core.view.ErrorView;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm;

import java.util.List;

public interface FormListView extends FormClickView, ErrorView {
    void showData(List<ServiceRequestForm> data);
}
