package app.requests.ui;

import app.view.spinner.ActivityLogItem;
import java.util.List;

/**
 * Every method creates an event holding its arguments, passes it to c.b, forwards the call to each
 * delegate in d, and passes the event to c.a last.
 */
public class LogsViewNotifier extends x2.a_2<LogsView> implements LogsView {

    @Override
    public void showLogs(List<ActivityLogItem> items) {
        ShowLogsEvent event = new ShowLogsEvent(items);
        c.b(event);

        // A null or empty d returns here, so c.a is not called for this event.
        if (d == null || d.isEmpty()) return;
        for (LogsView viewStateDelegate : d) {
            viewStateDelegate.showLogs(items);
        }
        c.a(event);
    }

    @Override
    public void openNewActivityLog(String buildingId) {
        OpenNewActivityLogEvent event = new OpenNewActivityLogEvent(buildingId);
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (LogsView viewStateDelegate : d) {
            viewStateDelegate.openNewActivityLog(buildingId);
        }
        c.a(event);
    }

    @Override
    public void showStaffMessage(String message) {
        ShowStaffMessageEvent event = new ShowStaffMessageEvent(message);
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (LogsView viewStateDelegate : d) {
            viewStateDelegate.showStaffMessage(message);
        }
        c.a(event);
    }

    @Override
    public void showAddLog(boolean isReadOnly) {
        ShowAddLogEvent event = new ShowAddLogEvent(isReadOnly);
        c.b(event);

        if (d == null || d.isEmpty()) return;
        for (LogsView viewStateDelegate : d) {
            viewStateDelegate.showAddLog(isReadOnly);
        }
        c.a(event);
    }

    public class OpenNewActivityLogEvent extends x2.b_2<LogsView> {
        public final String buildingId;

        OpenNewActivityLogEvent(String buildingId) {
            super("openNewActivityLog", y2.c_2.class);
            this.buildingId = buildingId;
        }

        @Override
        public void a(LogsView mvpView) {
            mvpView.openNewActivityLog(buildingId);
        }
    }

    public class ShowStaffMessageEvent extends x2.b_2<LogsView> {
        public final String message;

        ShowStaffMessageEvent(String message) {
            super("showStaffMessage", y2.c_2.class);
            this.message = message;
        }

        @Override
        public void a(LogsView mvpView) {
            mvpView.showStaffMessage(message);
        }
    }

    public class ShowAddLogEvent extends x2.b_2<LogsView> {
        public final boolean isReadOnly;

        ShowAddLogEvent(boolean isReadOnly) {
            // ShowAddLogEvent and ShowLogsEvent pass y2.a_2, while the navigation and message
            // events pass y2.c_2.
            super("showAddLog", y2.a_2.class);
            this.isReadOnly = isReadOnly;
        }

        @Override
        public void a(LogsView mvpView) {
            mvpView.showAddLog(isReadOnly);
        }
    }

    public class ShowLogsEvent extends x2.b_2<LogsView> {
        /**
         * The list reference is kept as given and not copied, so later changes by the caller show
         * up on replay.
         */
        public final List<ActivityLogItem> items;

        ShowLogsEvent(List<ActivityLogItem> items) {
            super("showLogs", y2.a_2.class);
            this.items = items;
        }

        @Override
        public void a(LogsView mvpView) {
            mvpView.showLogs(items);
        }
    }
}
