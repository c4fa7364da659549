package app.requests.ui;

import app.view.spinner.ActivityLogItem;
import java.util.List;

/**
 * Adds log display on top of navigation; showAddLog takes a can-add flag.
 */
public interface LogsView extends LogNavigationView {
    void showLogs(List<ActivityLogItem> logs);

    void showStaffMessage(String message);

    void showAddLog(boolean canAddLog);
}
