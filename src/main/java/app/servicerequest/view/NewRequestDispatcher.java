/*
 * Moxy view state for NewRequestView. showData, showStaffMessage, setLoading, showErrorDialog and
 * openNewRequestNote each wrap their arguments in a ViewCommand, queue it in viewCommands and call
 * the attached views directly. apply on a stored command repeats the same call with the captured
 * values. In two cases the tag strings differ from the method names: setLoading passes
 * updateNetworkState and showErrorDialog passes showEmptyListView.
 */
package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote;

import java.util.List;

// Records each view command and replays it on every attached view.
public class NewRequestDispatcher extends moxy.viewstate.MvpViewState<NewRequestView>
        implements NewRequestView {

    @Override
    public void showData(List<ServiceRequestNote> data) {
        // Same order as every command here: the event goes to viewCommands.beforeApply first; each view and then viewCommands.afterApply
        // are reached only when views is non-null and non-empty. With no view attached, only viewCommands.beforeApply sees
        // the event.
        ShowDataEvent event = new ShowDataEvent(data);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (NewRequestView v : views) v.showData(data);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showStaffMessage(String data) {
        // A staff message is delivered once. If no view is attached, it waits in viewCommands
        // until one attaches, because afterApply is skipped.
        StaffMessageEvent event = new StaffMessageEvent(data);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (NewRequestView v : views) v.showStaffMessage(data);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void setLoading(boolean active) {
        // Only the newest loading flag is kept queued: setLoading(true) followed by
        // setLoading(false) leaves one NetworkStateEvent with active false for a view that
        // attaches afterwards.
        NetworkStateEvent event = new NetworkStateEvent(active);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (NewRequestView v : views) v.setLoading(active);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showErrorDialog(String title, String message, int count) {
        // count is stored as EmptyListEvent.buttonTitle and handed back unchanged as the third
        // argument on replay.
        EmptyListEvent event = new EmptyListEvent(title, message, count);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (NewRequestView v : views) v.showErrorDialog(title, message, count);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openNewRequestNote(String serviceRequestId) {
        // Delivered once, like the staff message; a null id is stored and forwarded as is.
        OpenNewRequestNoteEvent event = new OpenNewRequestNoteEvent(serviceRequestId);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (NewRequestView v : views) v.openNewRequestNote(serviceRequestId);
            viewCommands.afterApply(event);
        }
    }

    public class ShowDataEvent extends moxy.viewstate.ViewCommand<NewRequestView> {
        public final List<ServiceRequestNote> data;

        ShowDataEvent(List<ServiceRequestNote> data) {
            // ShowDataEvent, NetworkStateEvent and EmptyListEvent pass moxy.viewstate.strategy.AddToEndSingleStrategy; StaffMessageEvent
            // and OpenNewRequestNoteEvent pass moxy.viewstate.strategy.OneExecutionStateStrategy.
            super("showData", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(NewRequestView viewStrategy) {
            viewStrategy.showData(data);
        }
    }

    /**
     * Built only by showStaffMessage and replayed with the same string.
     */
    public class StaffMessageEvent extends moxy.viewstate.ViewCommand<NewRequestView> {
        public final String data;

        StaffMessageEvent(String data) {
            super("showStaffMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(NewRequestView viewStrategy) {
            viewStrategy.showStaffMessage(data);
        }
    }

    /**
     * Under AddToEndSingleStrategy a newer NetworkStateEvent replaces this one in the queue, so
     * only the latest flag is replayed.
     */
    public class NetworkStateEvent extends moxy.viewstate.ViewCommand<NewRequestView> {
        public final boolean active;

        NetworkStateEvent(boolean active) {
            super("updateNetworkState", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(NewRequestView viewStrategy) {
            viewStrategy.setLoading(active);
        }
    }

    /**
     * Replays openNewRequestNote with the stored request id.
     */
    public class OpenNewRequestNoteEvent extends moxy.viewstate.ViewCommand<NewRequestView> {
        public final String serviceRequestId;

        OpenNewRequestNoteEvent(String serviceRequestId) {
            super("openNewRequestNote", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.serviceRequestId = serviceRequestId;
        }

        @Override
        public void apply(NewRequestView ViewStrategy) {
            ViewStrategy.openNewRequestNote(serviceRequestId);
        }
    }

    /**
     * Replays showErrorDialog from the three stored values, in the order the dispatcher received
     * them.
     */
    public class EmptyListEvent extends moxy.viewstate.ViewCommand<NewRequestView> {
        public final String title;
        public final String description;
        /**
         * Holds the int third argument of showErrorDialog, passed in as count.
         */
        public final int buttonTitle;

        EmptyListEvent(String title, String description, int buttonTitle) {
            super("showEmptyListView", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
            this.description = description;
            this.buttonTitle = buttonTitle;
        }

        @Override
        public void apply(NewRequestView viewStrategy) {
            viewStrategy.showErrorDialog(title, description, buttonTitle);
        }
    }
}
