package app.servicerequest.view;

import com.welravia.mainapp.servicesandoffers.model.ServiceRequest;

import java.util.List;

// Records each view command and replays it on every attached view.
public class RequestListDispatcher extends x2.a_2<RequestListView> implements RequestListView {

    @Override
    public void showData(List<ServiceRequest> data) {
        // Every command here follows one order: build the event, hand it to c.b, then, only if d
        // is non-null and non-empty, call each view and finally c.a. With no view attached, only
        // c.b sees the event. A null list is stored and passed on unchanged.
        ShowDataEvent event = new ShowDataEvent(data);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (RequestListView v : d) v.showData(data);
            c.a(event);
        }
    }

    @Override
    public void setLoading(boolean active) {
        NetworkStateEvent event = new NetworkStateEvent(active);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (RequestListView v : d) v.setLoading(active);
            c.a(event);
        }
    }

    @Override
    public void showErrorDialog(String title, String message, int time) {
        // The third argument is stored as buttonTitle and comes back unchanged as the third
        // showErrorDialog argument.
        EmptyListEvent event = new EmptyListEvent(title,message,time);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (RequestListView v : d) v.showErrorDialog(title,message,time);
            c.a(event);
        }
    }

    @Override
    public void showOpenRequestsCount(int requestCount) {
        OpenRequestsCountEvent event = new OpenRequestsCountEvent(requestCount);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (RequestListView v : d)
                v.showOpenRequestsCount(requestCount);
            c.a(event);
        }
    }

    @Override
    public void openRequestDetails(String requestID, String requestStatus) {
        OpenRequestDetailsEvent event = new OpenRequestDetailsEvent(requestID,requestStatus);
        c.b(event);
        if (d != null && !d.isEmpty()) {
            for (RequestListView v : d)
                v.openRequestDetails(requestID,requestStatus);
            c.a(event);
        }
    }

    /**
     * Holds the caller's list reference, not a copy, so later list changes show up on replay.
     */
    public class ShowDataEvent extends x2.b_2<RequestListView> {
        public final List<ServiceRequest> data;

        ShowDataEvent(List<ServiceRequest> data) {
            // ShowDataEvent, OpenRequestsCountEvent, EmptyListEvent and NetworkStateEvent pass
            // y2.a_2; OpenRequestDetailsEvent passes y2.c_2.
            super("showData", y2.a_2.class);
            this.data = data;
        }

        @Override
        public void a(RequestListView viewStrategy) {
            viewStrategy.showData(data);
        }
    }

    public class OpenRequestDetailsEvent extends x2.b_2<RequestListView> {
        public final String requestID;
        public final String requestStatus;

        OpenRequestDetailsEvent(String requestID,String requestStatus) {
            super("openRequestDetails", y2.c_2.class);
            this.requestID = requestID;
            this.requestStatus = requestStatus;
        }

        @Override
        public void a(RequestListView viewStrategy) {
            viewStrategy.openRequestDetails(requestID,requestStatus);
        }
    }

    public class OpenRequestsCountEvent extends x2.b_2<RequestListView> {
        public final int requestCount;

        OpenRequestsCountEvent(int requestCount) {
            super("showOpenRequestsCount", y2.a_2.class);
            this.requestCount = requestCount;
        }

        @Override
        public void a(RequestListView viewStrategy) {
            viewStrategy.showOpenRequestsCount(requestCount);
        }
    }

    /**
     * Named "showEmptyListView" yet replays showErrorDialog with the stored title, description and
     * number.
     */
    public class EmptyListEvent extends x2.b_2<RequestListView> {
        public final String title;
        public final String description;
        public final int buttonTitle;

        EmptyListEvent(String title, String description, int buttonTitle) {
            super("showEmptyListView", y2.a_2.class);
            this.title = title;
            this.description = description;
            this.buttonTitle = buttonTitle;
        }

        @Override
        public void a(RequestListView viewStrategy) {
            viewStrategy.showErrorDialog(title,description,buttonTitle);
        }
    }

    /**
     * Registered as "updateNetworkState"; replays setLoading with the stored flag.
     */
    public class NetworkStateEvent extends x2.b_2<RequestListView> {
        public final boolean active;

        NetworkStateEvent(boolean active) {
            super("updateNetworkState", y2.a_2.class);
            this.active = active;
        }

        @Override
        public void a(RequestListView viewStrategy) {
            viewStrategy.setLoading(active);
        }
    }

}
