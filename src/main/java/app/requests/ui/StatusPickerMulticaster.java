/*
 * Queues the status picker's two calls and passes them on to every attached view. showStatusList
 * is kept under AddToEndSingleStrategy, so the newest list is replayed to a view that attaches
 * later. statusPicked is a one-shot command, delivered once. Each call goes through
 * viewCommands.beforeApply and the attached views, and afterApply runs only when a view is
 * attached.
 */
package app.requests.ui;

import com.welravia.mainapp.requests.model.RequestStatus;

import java.util.List;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StatusPickerMulticaster extends MvpViewState<StatusPickerView>
        implements StatusPickerView {

    @Override
    public void statusPicked() {
        var event = new StatusPickedEvent();
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.statusPicked();
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showStatusList(List<? extends RequestStatus> statuses) {
        // A new list replaces any queued ShowStatusListEvent, so only the latest statuses are
        // replayed.
        var event = new ShowStatusListEvent(statuses);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showStatusList(statuses);
            }
            viewCommands.afterApply(event);
        }
    }

    public class ShowStatusListEvent extends ViewCommand<StatusPickerView> {

        /**
         * The list reference passed to showStatusList, stored without a copy.
         */
        public final List<? extends RequestStatus> statuses;

        ShowStatusListEvent(List<? extends RequestStatus> statuses) {
            super("showStatusList", AddToEndSingleStrategy.class);
            this.statuses = statuses;
        }

        @Override
        public void apply(StatusPickerView listener) {
            listener.showStatusList(statuses);
        }
    }

    public class StatusPickedEvent extends ViewCommand<StatusPickerView> {

        StatusPickedEvent() {
            // With no view attached, this waits in the queue and is applied once, on the first
            // view that attaches.
            super("statusPicked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StatusPickerView listener) {
            listener.statusPicked();
        }
    }
}
