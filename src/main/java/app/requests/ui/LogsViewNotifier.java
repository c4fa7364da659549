/*
 * Keeps a replayable record of logs-screen commands for a Moxy view state and forwards each call
 * to the attached views. Each interface method wraps its arguments in a ViewCommand whose apply()
 * repeats the call, and viewCommands stores that command according to its strategy. The log list
 * and the add-log flag stay recorded, the latest of each kind, for views that attach later, while
 * opening a new activity log and showing a staff message are delivered only once. For example,
 * showAddLog(true) followed by showAddLog(false) leaves a single ShowAddLogEvent holding false to
 * replay.
 */
package app.requests.ui;

import app.view.spinner.ActivityLogItem;
import java.util.List;

/**
 * Every method creates an event holding its arguments, passes it to viewCommands.beforeApply, forwards the call to each
 * delegate in views, and passes the event to viewCommands.afterApply last.
 */
public class LogsViewNotifier extends moxy.viewstate.MvpViewState<LogsView> implements LogsView {

    /**
     * The caller's list reference goes into ShowLogsEvent without a copy, so replays hand the
     * views that same list object.
     */
    @Override
    public void showLogs(List<ActivityLogItem> items) {
        ShowLogsEvent event = new ShowLogsEvent(items);
        viewCommands.beforeApply(event);

        // A null or empty views returns here, so viewCommands.afterApply is not called for this event.
        if (views == null || views.isEmpty()) return;
        for (LogsView viewStateDelegate : views) {
            viewStateDelegate.showLogs(items);
        }
        viewCommands.afterApply(event);
    }

    /**
     * This method is declared by LogNavigationView. When no view is attached, the one-execution
     * command stays queued because afterApply is skipped, and the next view to attach receives it
     * once.
     */
    @Override
    public void openNewActivityLog(String requestId) {
        OpenNewActivityLogEvent event = new OpenNewActivityLogEvent(requestId);
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (LogsView viewStateDelegate : views) {
            viewStateDelegate.openNewActivityLog(requestId);
        }
        viewCommands.afterApply(event);
    }

    /**
     * Two messages sent while no view is attached are both kept and delivered in order, since
     * one-execution commands are appended rather than replaced.
     */
    @Override
    public void showStaffMessage(String message) {
        ShowStaffMessageEvent event = new ShowStaffMessageEvent(message);
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (LogsView viewStateDelegate : views) {
            viewStateDelegate.showStaffMessage(message);
        }
        viewCommands.afterApply(event);
    }

    @Override
    public void showAddLog(boolean canAddLog) {
        ShowAddLogEvent event = new ShowAddLogEvent(canAddLog);
        viewCommands.beforeApply(event);

        if (views == null || views.isEmpty()) return;
        for (LogsView viewStateDelegate : views) {
            viewStateDelegate.showAddLog(canAddLog);
        }
        viewCommands.afterApply(event);
    }

    public class OpenNewActivityLogEvent extends moxy.viewstate.ViewCommand<LogsView> {
        public final String requestId;

        OpenNewActivityLogEvent(String requestId) {
            super("openNewActivityLog", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.requestId = requestId;
        }

        @Override
        public void apply(LogsView mvpView) {
            // apply() calls the view rather than the notifier, so a replay does not record the
            // command again.
            mvpView.openNewActivityLog(requestId);
        }
    }

    public class ShowStaffMessageEvent extends moxy.viewstate.ViewCommand<LogsView> {
        public final String message;

        ShowStaffMessageEvent(String message) {
            super("showStaffMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LogsView mvpView) {
            mvpView.showStaffMessage(message);
        }
    }

    /**
     * canAddLog is final, so the replayed flag is the one from the call that created the event.
     */
    public class ShowAddLogEvent extends moxy.viewstate.ViewCommand<LogsView> {
        public final boolean canAddLog;

        ShowAddLogEvent(boolean canAddLog) {
            // ShowAddLogEvent and ShowLogsEvent pass moxy.viewstate.strategy.AddToEndSingleStrategy, while the navigation and message
            // events pass moxy.viewstate.strategy.OneExecutionStateStrategy.
            super("showAddLog", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.canAddLog = canAddLog;
        }

        @Override
        public void apply(LogsView mvpView) {
            mvpView.showAddLog(canAddLog);
        }
    }

    public class ShowLogsEvent extends moxy.viewstate.ViewCommand<LogsView> {
        public final List<ActivityLogItem> items;

        ShowLogsEvent(List<ActivityLogItem> items) {
            super("showLogs", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(LogsView mvpView) {
            mvpView.showLogs(items);
        }
    }
}
