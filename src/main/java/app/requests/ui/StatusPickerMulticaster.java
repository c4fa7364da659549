package app.requests.ui;

import com.welravia.mainapp.requests.model.RequestStatus;

import java.util.List;
import viewstate.BaseEvent;
import viewstate.BaseMulticaster;
import viewstrategy.StickyEvent;
import viewstrategy.TransientEvent;

/**
 * Forwards StatusPickerView calls to every listener. begin always runs, and end runs only when at
 * least one listener was called. An exception from a listener skips end.
 */
public class StatusPickerMulticaster extends BaseMulticaster<StatusPickerView>
        implements StatusPickerView {

    @Override
    public void statusPicked() {
        var event = new StatusPickedEvent();
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.statusPicked();
            }
            tracker.end(event);
        }
    }

    @Override
    public void showStatusList(List<? extends RequestStatus> statuses) {
        var event = new ShowStatusListEvent(statuses);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showStatusList(statuses);
            }
            tracker.end(event);
        }
    }

    /**
     * The statuses list is kept by reference, so later changes by the caller show up on dispatch.
     * This event is sticky.
     */
    public class ShowStatusListEvent extends BaseEvent<StatusPickerView> {

        public final List<? extends RequestStatus> statuses;

        ShowStatusListEvent(List<? extends RequestStatus> statuses) {
            super("showStatusList", StickyEvent.class);
            this.statuses = statuses;
        }

        @Override
        public void dispatch(StatusPickerView listener) {
            listener.showStatusList(statuses);
        }
    }

    /**
     * This event is transient and has no fields.
     */
    public class StatusPickedEvent extends BaseEvent<StatusPickerView> {

        StatusPickedEvent() {
            super("statusPicked", TransientEvent.class);
        }

        @Override
        public void dispatch(StatusPickerView listener) {
            listener.statusPicked();
        }
    }
}
