/*
 * View contract for a ServiceRequest list, adding RequestView's count and details calls plus error
 * and progress views.
 */
package app.servicerequest.view;

import com.welravia.mainapp.core.view.ErrorView;
import com.welravia.mainapp.core.view.ProgressView;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest;

import java.util.List;

public interface RequestListView extends RequestView, ErrorView, ProgressView {
    void showData(List<ServiceRequest> data);
}
