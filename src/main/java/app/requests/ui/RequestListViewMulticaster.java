package app.requests.ui;

import app.view.spinner.AttachmentItem;
import com.welravia.mainapp.requests.model.RepairRequest;
import java.util.List;
import viewhelper.ViewHelper;
import viewstate.BaseEvent;
import viewstate.BaseMulticaster;
import viewstrategy.StickyEvent;
import viewstrategy.TransientEvent;

/**
 * Uses the same begin, fan-out, end order as the form multicaster. end is reached only when at
 * least one listener exists and none throws.
 */
public class RequestListViewMulticaster extends BaseMulticaster<RequestListView> implements RequestListView {

    /**
     * setLoading is recorded as UpdateNetworkStateEvent. Its flag is stored in the field online
     * and replayed to setLoading.
     */
    @Override
    public void setLoading(boolean online) {
        var event = new UpdateNetworkStateEvent(online);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.setLoading(online);
            }
            tracker.end(event);
        }
    }

    @Override
    public void openNewRepairRequest(boolean online) {
        var event = new OpenNewRepairRequestEvent(online);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.openNewRepairRequest(online);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showStaffMessage(String text) {
        var event = new ShowStaffMessageEvent(text);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showStaffMessage(text);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showNewRequestButton(boolean visible) {
        var event = new ShowNewRequestButtonEvent(visible);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showNewRequestButton(visible);
            }
            tracker.end(event);
        }
    }

    /**
     * The event keeps the data list reference as passed, not a snapshot.
     */
    @Override
    public void showData(List<RepairRequest> data) {
        var event = new ShowDataEvent(data);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showData(data);
            }
            tracker.end(event);
        }
    }

    /**
     * showErrorDialog is recorded as a sticky ShowEmptyListViewEvent named "showEmptyListView",
     * with iconID stored as icon.
     */
    @Override
    public void showErrorDialog(String title, String msg, int iconID) {
        var event = new ShowEmptyListViewEvent(title, msg, iconID);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showErrorDialog(title, msg, iconID);
            }
            tracker.end(event);
        }
    }

    /**
     * The event holds the ViewHelper, so the helper stays reachable for as long as the event is.
     */
    @Override
    public void openAttachments(ViewHelper actionSourceView, List<AttachmentItem> attachmentItemList) {
        var event = new OpenAttachmentsEvent(actionSourceView, attachmentItemList);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.openAttachments(actionSourceView, attachmentItemList);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showRepairRequestsCount(int count) {
        var event = new ShowRepairRequestsCountEvent(count);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showRepairRequestsCount(count);
            }
            tracker.end(event);
        }
    }

    /**
     * cNum is stored as repairReqId and replayed unchanged to openRequestActivityLog.
     */
    @Override
    public void openRequestActivityLog(String cNum) {
        var event = new OpenRequestActivityLogEvent(cNum);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.openRequestActivityLog(cNum);
            }
            tracker.end(event);
        }
    }

    @Override
    public void openRequestDetails(String requestId) {
        var event = new OpenRequestDetailsEvent(requestId);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.openRequestDetails(requestId);
            }
            tracker.end(event);
        }
    }

    /**
     * The data, new request button, empty list view, network state and request count events are
     * sticky. The other list events are transient.
     */
    public class ShowDataEvent extends BaseEvent<RequestListView> {

        public final List<RepairRequest> data;

        ShowDataEvent(List<RepairRequest> data) {
            super("showData", StickyEvent.class);
            this.data = data;
        }

        @Override
        public void dispatch(RequestListView listener) {
            listener.showData(data);
        }
    }

    /**
     * This event is transient here, unlike the form multicaster's sticky event with the same name.
     */
    public class ShowStaffMessageEvent extends BaseEvent<RequestListView> {

        public final String text;

        ShowStaffMessageEvent(String text) {
            super("showStaffMessage", TransientEvent.class);
            this.text = text;
        }

        @Override
        public void dispatch(RequestListView listener) {
            listener.showStaffMessage(text);
        }
    }

    public class ShowNewRequestButtonEvent extends BaseEvent<RequestListView> {

        public final boolean visible;

        ShowNewRequestButtonEvent(boolean visible) {
            super("showNewRequestButton", StickyEvent.class);
            this.visible = visible;
        }

        @Override
        public void dispatch(RequestListView listener) {
            listener.showNewRequestButton(visible);
        }
    }

    public class ShowEmptyListViewEvent extends BaseEvent<RequestListView> {

        public final String title;
        public final String msg;
        public final int icon;

        ShowEmptyListViewEvent(String title, String msg, int icon) {
            super("showEmptyListView", StickyEvent.class);
            this.title = title;
            this.msg = msg;
            this.icon = icon;
        }

        @Override
        public void dispatch(RequestListView listener) {
            listener.showErrorDialog(title, msg, icon);
        }
    }

    public class OpenAttachmentsEvent extends BaseEvent<RequestListView> {

        public final ViewHelper actionSourceView;
        public final List<AttachmentItem> attachmentList;

        OpenAttachmentsEvent(ViewHelper actionSourceView, List<AttachmentItem> attachmentList) {
            super("openAttachments", TransientEvent.class);
            this.actionSourceView = actionSourceView;
            this.attachmentList = attachmentList;
        }

        @Override
        public void dispatch(RequestListView listener) {
            listener.openAttachments(actionSourceView, attachmentList);
        }
    }

    /**
     * The event is named "updateNetworkState", but dispatch calls setLoading.
     */
    public class UpdateNetworkStateEvent extends BaseEvent<RequestListView> {

        public final boolean online;

        UpdateNetworkStateEvent(boolean online) {
            super("updateNetworkState", StickyEvent.class);
            this.online = online;
        }

        @Override
        public void dispatch(RequestListView listener) {
            listener.setLoading(online);
        }
    }

    public class OpenNewRepairRequestEvent extends BaseEvent<RequestListView> {

        public final boolean online;

        OpenNewRepairRequestEvent(boolean online) {
            super("openNewRepairRequest", TransientEvent.class);
            this.online = online;
        }

        @Override
        public void dispatch(RequestListView listener) {
            listener.openNewRepairRequest(online);
        }
    }

    public class ShowRepairRequestsCountEvent extends BaseEvent<RequestListView> {

        public final int count;

        ShowRepairRequestsCountEvent(int count) {
            super("showRepairRequestsCount", StickyEvent.class);
            this.count = count;
        }

        @Override
        public void dispatch(RequestListView listener) {
            listener.showRepairRequestsCount(count);
        }
    }

    public class OpenRequestActivityLogEvent extends BaseEvent<RequestListView> {

        public final String repairReqId;

        OpenRequestActivityLogEvent(String repairReqId) {
            super("openRequestActivityLog", TransientEvent.class);
            this.repairReqId = repairReqId;
        }

        @Override
        public void dispatch(RequestListView listener) {
            listener.openRequestActivityLog(repairReqId);
        }
    }

    public class OpenRequestDetailsEvent extends BaseEvent<RequestListView> {

        public final String requestId;

        OpenRequestDetailsEvent(String requestId) {
            super("openRequestDetails", TransientEvent.class);
            this.requestId = requestId;
        }

        @Override
        public void dispatch(RequestListView listener) {
            listener.openRequestDetails(requestId);
        }
    }
}
