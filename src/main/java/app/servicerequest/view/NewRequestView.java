/*
 * Combines new-note opening, ProgressView and ErrorView with showing a ServiceRequestNote list and
 * a staff message string.
 */
package app.servicerequest.view;

import com.welravia.mainapp.core.view.ErrorView;
import com.welravia.mainapp.core.view.ProgressView;
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote;

import java.util.List;

public interface NewRequestView extends NewRequestNoteView, ProgressView, ErrorView {
    void showData(List<ServiceRequestNote> data);

    void showStaffMessage(String data);
}
