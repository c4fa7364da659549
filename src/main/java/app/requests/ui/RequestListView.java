/*
 * Declares what the request list screen shows: a staff message, a new-request button, the requests
 * and their total count.
 */
package app.requests.ui;

import com.welravia.mainapp.core.view.ErrorView;
import com.welravia.mainapp.core.view.ProgressView;
import com.welravia.mainapp.requests.model.RepairRequest;
import java.util.List;

public interface RequestListView extends RequestListBaseView, ErrorView, ProgressView {

    void showStaffMessage(String text);

    void showNewRequestButton(boolean visible);

    void showData(List<RepairRequest> data);

    void showRepairRequestsCount(int total);
}
