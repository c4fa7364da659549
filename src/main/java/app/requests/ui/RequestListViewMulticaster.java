/*
 * Does for the request list what RequestFormViewMulticaster does for the form. Each
 * RequestListView call is queued as a ViewCommand and passed to every attached view, and one-shot
 * commands are dropped once delivered. Data, count, the new-request button, the loading flag and
 * the error view use AddToEndSingleStrategy and are replayed to views that attach later.
 * Navigation calls and the staff message use OneExecutionStateStrategy. Two commands carry names
 * that differ from their methods: setLoading is recorded as "updateNetworkState" and
 * showErrorDialog as "showEmptyListView".
 */
package app.requests.ui;

import app.view.spinner.AttachmentItem;
import com.welravia.mainapp.requests.model.RepairRequest;
import java.util.List;
import helper.ViewHelper;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestListViewMulticaster extends MvpViewState<RequestListView> implements RequestListView {

    @Override
    public void setLoading(boolean online) {
        // setLoading(true) then setLoading(false) leaves only the false command queued, so a new
        // view is replayed setLoading(false).
        var event = new UpdateNetworkStateEvent(online);
        viewCommands.beforeApply(event);
        // afterApply runs only when at least one view is attached, so one-shot commands wait in
        // the queue until one is.
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.setLoading(online);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openNewRepairRequest(boolean isQuickAdd) {
        // Navigation is one-shot. With no view attached it waits and runs once, on the first view
        // that attaches.
        var event = new OpenNewRepairRequestEvent(isQuickAdd);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.openNewRepairRequest(isQuickAdd);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showStaffMessage(String text) {
        // The staff message is one-shot here, so it is not replayed to a view that attaches after
        // delivery.
        var event = new ShowStaffMessageEvent(text);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showStaffMessage(text);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showNewRequestButton(boolean visible) {
        var event = new ShowNewRequestButtonEvent(visible);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showNewRequestButton(visible);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showData(List<RepairRequest> data) {
        // Only the newest ShowDataEvent is kept, and it holds the caller's list reference rather
        // than a copy.
        var event = new ShowDataEvent(data);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showData(data);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showErrorDialog(String title, String msg, int iconID) {
        // ShowEmptyListViewEvent and ShowDataEvent are different classes, so both stay queued.
        // After showData(A), showErrorDialog and showData(B), the queue holds the error command
        // and then ShowData(B), and a new view is replayed in that order.
        var event = new ShowEmptyListViewEvent(title, msg, iconID);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showErrorDialog(title, msg, iconID);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openAttachments(ViewHelper actionSourceView, List<AttachmentItem> attachmentItemList) {
        // The ViewHelper and the list are held by the command until it has been delivered once.
        var event = new OpenAttachmentsEvent(actionSourceView, attachmentItemList);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.openAttachments(actionSourceView, attachmentItemList);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showRepairRequestsCount(int count) {
        // count is stored as given, so showRepairRequestsCount(0) is kept and replayed like any
        // other value.
        var event = new ShowRepairRequestsCountEvent(count);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showRepairRequestsCount(count);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openRequestActivityLog(String cNum) {
        // The cNum argument is stored in the command's repairReqId field.
        var event = new OpenRequestActivityLogEvent(cNum);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.openRequestActivityLog(cNum);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openRequestDetails(String requestId) {
        // One-shot, so the details screen opens once per call even if several views attach later.
        var event = new OpenRequestDetailsEvent(requestId);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.openRequestDetails(requestId);
            }
            viewCommands.afterApply(event);
        }
    }

    public class ShowDataEvent extends ViewCommand<RequestListView> {

        public final List<RepairRequest> data;

        ShowDataEvent(List<RepairRequest> data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(RequestListView listener) {
            listener.showData(data);
        }
    }

    public class ShowStaffMessageEvent extends ViewCommand<RequestListView> {

        public final String text;

        ShowStaffMessageEvent(String text) {
            super("showStaffMessage", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RequestListView listener) {
            listener.showStaffMessage(text);
        }
    }

    public class ShowNewRequestButtonEvent extends ViewCommand<RequestListView> {

        public final boolean visible;

        ShowNewRequestButtonEvent(boolean visible) {
            super("showNewRequestButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RequestListView listener) {
            listener.showNewRequestButton(visible);
        }
    }

    /**
     * icon holds the iconID passed to showErrorDialog, and apply calls showErrorDialog with the
     * three stored values.
     */
    public class ShowEmptyListViewEvent extends ViewCommand<RequestListView> {

        public final String title;
        public final String msg;
        public final int icon;

        ShowEmptyListViewEvent(String title, String msg, int icon) {
            super("showEmptyListView", AddToEndSingleStrategy.class);
            this.title = title;
            this.msg = msg;
            this.icon = icon;
        }

        @Override
        public void apply(RequestListView listener) {
            listener.showErrorDialog(title, msg, icon);
        }
    }

    public class OpenAttachmentsEvent extends ViewCommand<RequestListView> {

        public final ViewHelper actionSourceView;
        public final List<AttachmentItem> attachmentList;

        OpenAttachmentsEvent(ViewHelper actionSourceView, List<AttachmentItem> attachmentList) {
            super("openAttachments", OneExecutionStateStrategy.class);
            this.actionSourceView = actionSourceView;
            this.attachmentList = attachmentList;
        }

        @Override
        public void apply(RequestListView listener) {
            listener.openAttachments(actionSourceView, attachmentList);
        }
    }

    /**
     * The command is named "updateNetworkState", but apply calls setLoading with the stored flag.
     */
    public class UpdateNetworkStateEvent extends ViewCommand<RequestListView> {

        public final boolean online;

        UpdateNetworkStateEvent(boolean online) {
            super("updateNetworkState", AddToEndSingleStrategy.class);
            this.online = online;
        }

        @Override
        public void apply(RequestListView listener) {
            listener.setLoading(online);
        }
    }

    public class OpenNewRepairRequestEvent extends ViewCommand<RequestListView> {

        public final boolean isQuickAdd;

        OpenNewRepairRequestEvent(boolean isQuickAdd) {
            super("openNewRepairRequest", OneExecutionStateStrategy.class);
            this.isQuickAdd = isQuickAdd;
        }

        @Override
        public void apply(RequestListView listener) {
            listener.openNewRepairRequest(isQuickAdd);
        }
    }

    /**
     * Kept for replay, so a reattached view gets the last total passed in.
     */
    public class ShowRepairRequestsCountEvent extends ViewCommand<RequestListView> {

        public final int count;

        ShowRepairRequestsCountEvent(int count) {
            super("showRepairRequestsCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(RequestListView listener) {
            listener.showRepairRequestsCount(count);
        }
    }

    /**
     * One-shot: delivered once, then removed from the queue.
     */
    public class OpenRequestActivityLogEvent extends ViewCommand<RequestListView> {

        public final String repairReqId;

        OpenRequestActivityLogEvent(String repairReqId) {
            super("openRequestActivityLog", OneExecutionStateStrategy.class);
            this.repairReqId = repairReqId;
        }

        @Override
        public void apply(RequestListView listener) {
            listener.openRequestActivityLog(repairReqId);
        }
    }

    public class OpenRequestDetailsEvent extends ViewCommand<RequestListView> {

        public final String requestId;

        OpenRequestDetailsEvent(String requestId) {
            super("openRequestDetails", OneExecutionStateStrategy.class);
            this.requestId = requestId;
        }

        @Override
        public void apply(RequestListView listener) {
            listener.openRequestDetails(requestId);
        }
    }
}
