/*
 * Moxy view state for RequestListView. showData, setLoading, showErrorDialog,
 * showOpenRequestsCount and openRequestDetails each store their arguments in a ViewCommand, queue
 * it in viewCommands and call the attached views directly. apply on a stored command repeats that
 * call for views attached later. setLoading passes the tag updateNetworkState and showErrorDialog
 * passes showEmptyListView. The list, count, error dialog and loading flag each keep only their
 * newest value in the queue, while a details request is delivered once.
 */
package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequest;

import java.util.List;

// Records each view command and replays it on every attached view.
public class RequestListDispatcher extends moxy.viewstate.MvpViewState<RequestListView> implements RequestListView {

    @Override
    public void showData(List<ServiceRequest> data) {
        // Every command here follows one order: build the event, hand it to viewCommands.beforeApply, then, only if views
        // is non-null and non-empty, call each view and finally viewCommands.afterApply. With no view attached, only
        // viewCommands.beforeApply sees the event. A null list is stored and passed on unchanged.
        ShowDataEvent event = new ShowDataEvent(data);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (RequestListView v : views) v.showData(data);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void setLoading(boolean active) {
        // A later setLoading replaces a queued one, so a view attaching after setLoading(true) and
        // setLoading(false) only sees active false.
        NetworkStateEvent event = new NetworkStateEvent(active);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (RequestListView v : views) v.setLoading(active);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showErrorDialog(String title, String message, int time) {
        // time is stored as the event's buttonTitle and returned unchanged as the third argument
        // on replay.
        EmptyListEvent event = new EmptyListEvent(title,message,time);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (RequestListView v : views) v.showErrorDialog(title,message,time);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showOpenRequestsCount(int requestCount) {
        // showOpenRequestsCount(3) then showOpenRequestsCount(5) leaves one OpenRequestsCountEvent
        // holding 5, which is what a view attaching afterwards receives.
        OpenRequestsCountEvent event = new OpenRequestsCountEvent(requestCount);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (RequestListView v : views)
                v.showOpenRequestsCount(requestCount);
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openRequestDetails(String requestID, String providerId) {
        // A details request runs once. With no view attached, it waits in viewCommands and reaches
        // the first view to attach.
        OpenRequestDetailsEvent event = new OpenRequestDetailsEvent(requestID,providerId);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (RequestListView v : views)
                v.openRequestDetails(requestID,providerId);
            viewCommands.afterApply(event);
        }
    }

    public class ShowDataEvent extends moxy.viewstate.ViewCommand<RequestListView> {
        public final List<ServiceRequest> data;

        ShowDataEvent(List<ServiceRequest> data) {
            // ShowDataEvent, OpenRequestsCountEvent, EmptyListEvent and NetworkStateEvent pass
            // moxy.viewstate.strategy.AddToEndSingleStrategy; OpenRequestDetailsEvent passes moxy.viewstate.strategy.OneExecutionStateStrategy.
            super("showData", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(RequestListView viewStrategy) {
            viewStrategy.showData(data);
        }
    }

    public class OpenRequestDetailsEvent extends moxy.viewstate.ViewCommand<RequestListView> {
        /**
         * Request id as passed to openRequestDetails; on replay it is handed back first, before
         * providerId.
         */
        public final String requestID;
        public final String providerId;

        OpenRequestDetailsEvent(String requestID,String providerId) {
            super("openRequestDetails", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.requestID = requestID;
            this.providerId = providerId;
        }

        @Override
        public void apply(RequestListView viewStrategy) {
            // Passes the stored ids back in the order openRequestDetails received them.
            viewStrategy.openRequestDetails(requestID,providerId);
        }
    }

    public class OpenRequestsCountEvent extends moxy.viewstate.ViewCommand<RequestListView> {
        /**
         * Any int is accepted as given; no range check is made here.
         */
        public final int requestCount;

        OpenRequestsCountEvent(int requestCount) {
            super("showOpenRequestsCount", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.requestCount = requestCount;
        }

        @Override
        public void apply(RequestListView viewStrategy) {
            viewStrategy.showOpenRequestsCount(requestCount);
        }
    }

    /**
     * Replays showErrorDialog but passes the tag showEmptyListView, not the method name.
     */
    public class EmptyListEvent extends moxy.viewstate.ViewCommand<RequestListView> {
        public final String title;
        public final String description;
        /**
         * Holds the int third argument of showErrorDialog.
         */
        public final int buttonTitle;

        EmptyListEvent(String title, String description, int buttonTitle) {
            super("showEmptyListView", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.title = title;
            this.description = description;
            this.buttonTitle = buttonTitle;
        }

        @Override
        public void apply(RequestListView viewStrategy) {
            viewStrategy.showErrorDialog(title,description,buttonTitle);
        }
    }

    /**
     * Under AddToEndSingleStrategy a newer NetworkStateEvent replaces this one, so only the latest
     * loading flag is replayed.
     */
    public class NetworkStateEvent extends moxy.viewstate.ViewCommand<RequestListView> {
        public final boolean active;

        NetworkStateEvent(boolean active) {
            super("updateNetworkState", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(RequestListView viewStrategy) {
            viewStrategy.setLoading(active);
        }
    }

}
