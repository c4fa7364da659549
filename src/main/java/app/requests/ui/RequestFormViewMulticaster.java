/*
 * Passes each RequestFormView call on to every attached view and also records it as a Moxy
 * ViewCommand. Each method builds a command holding its arguments and hands it to
 * viewCommands.beforeApply. It then calls the same method on each view in views, and only after
 * that calls afterApply. The strategy class given to each command's constructor decides what stays
 * queued. AddToEndSingleStrategy keeps the newest command of that class for replay to views that
 * attach later. OneExecutionStateStrategy keeps a command only until it has been applied once.
 */
package app.requests.ui;

import com.welravia.mainapp.requests.model.Attachment;
import com.welravia.mainapp.requests.model.RepairRequest;
import com.welravia.mainapp.requests.model.RequestPte;
import com.welravia.mainapp.requests.model.RequestUrgency;

import java.util.List;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestFormViewMulticaster extends MvpViewState<RequestFormView> implements RequestFormView {

    @Override
    public void showDescription(String description) {
        // The command is built even when no view is attached, because the queue needs it either
        // way.
        var event = new ShowDescriptionEvent(description);
        // beforeApply runs before any view is called, so the command is queued whether or not a
        // view receives it now.
        viewCommands.beforeApply(event);
        // With no view attached the call is only queued and afterApply is skipped. A one-shot
        // command then stays pending and is applied when a view attaches and the queue is
        // replayed.
        if (views != null && !views.isEmpty()) {
            // Every attached view gets the same arguments, and no view is filtered out.
            for (var listener: views) {
                listener.showDescription(description);
            }
            // For OneExecutionStateStrategy, afterApply is what takes the command out of the
            // queue. After this line, a view that attaches later does not get the description
            // again.
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showEntryInstructions(String instructions) {
        // Entry instructions are one-shot like the description. Once delivered to an attached view
        // they are not replayed to a view that attaches later.
        var event = new ShowEntryInstructionsEvent(instructions);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showEntryInstructions(instructions);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showStatus(boolean visible, String statusText) {
        // Status is kept under AddToEndSingleStrategy, so repeated calls leave one entry. For
        // example, showStatus(true, "Open") followed by showStatus(false, null) leaves only the
        // hidden state to replay.
        var event = new ShowStatusEvent(visible, statusText);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showStatus(visible, statusText);
            }
            // For this AddToEndSingleStrategy command, afterApply leaves the entry queued, which
            // is what lets the status be replayed.
            viewCommands.afterApply(event);
        }
    }

    /**
     * openAttachmentEditor is recorded as an OpenAttachmentEditorEvent. Its dispatch calls openAttachmentEditor
     * again with the same attachment.
     */
    @Override
    public void openAttachmentEditor(Attachment attachment) {
        // The command keeps the attachment reference until it is applied, so with no view attached
        // both stay queued.
        var event = new OpenAttachmentEditorEvent(attachment);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.openAttachmentEditor(attachment);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * openWaiverScreen is recorded as an OpenWaiverScreenEvent. The request is stored in that
     * event's request field.
     */
    @Override
    public void openWaiverScreen(RepairRequest request, boolean isNewRequest) {
        // isNewRequest is queued together with the request, so a delayed delivery passes both
        // unchanged.
        var event = new OpenWaiverScreenEvent(request, isNewRequest);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.openWaiverScreen(request, isNewRequest);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showPermissionToEnter(boolean visible, RequestPte selectedOption) {
        // The pair is one-shot: after delivery it is not part of the state replayed to a new view.
        var event = new ShowPermissionToEnterEvent(visible, selectedOption);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showPermissionToEnter(visible, selectedOption);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showStaffMessage(String message) {
        // Unlike RequestListViewMulticaster.showStaffMessage, which is one-shot, this message is
        // kept for replay.
        var event = new ShowStaffMessageEvent(message);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showStaffMessage(message);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showTitle(String title) {
        var event = new ShowTitleEvent(title);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showTitle(title);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showSaveButton(boolean visible) {
        // Only the newest visibility is kept. showSaveButton(true) then showSaveButton(false)
        // replays just false to a newly attached view.
        var event = new ShowSaveButtonEvent(visible);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showSaveButton(visible);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showAttachments(boolean visible, List<Attachment> attachments, boolean allowAttachControl) {
        // The command stores the caller's list reference. If that list changes after this call, a
        // replay passes the changed contents.
        var event = new ShowAttachmentsEvent(visible, attachments, allowAttachControl);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showAttachments(visible, attachments, allowAttachControl);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showValidationMessage(String message) {
        // Validation messages are one-shot, so a view that reattaches after delivery does not show
        // the same message again.
        var event = new ShowValidationMessageEvent(message);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showValidationMessage(message);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showUrgency(boolean visible, RequestUrgency selectedOption) {
        // Unlike status and attachments, urgency is one-shot, so after delivery it is not replayed
        // to a new view.
        var event = new ShowUrgencyEvent(visible, selectedOption);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showUrgency(visible, selectedOption);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showInstructionsText(String primary, String secondary) {
        // primary and secondary end up in the command's text and boldText fields, in that order.
        var event = new ShowInstructionsTextEvent(primary, secondary);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showInstructionsText(primary, secondary);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showContactPhone(String contactPhone) {
        // The contact phone is one-shot, the same as the contact email.
        var event = new ShowContactPhoneEvent(contactPhone);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showContactPhone(contactPhone);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void disableEditing() {
        // At most one DisableEditingEvent stays queued, and it is replayed, so a view that
        // attaches later is locked again.
        var event = new DisableEditingEvent();
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.disableEditing();
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * onRequestSaved is recorded as a SaveRequestFormEvent named "saveRequestForm". Dispatching it calls
     * onRequestSaved and nothing else.
     */
    @Override
    public void onRequestSaved() {
        var event = new SaveRequestFormEvent();
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.onRequestSaved();
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * openStatusPicker is recorded as an OpenStatusPickerEvent, and mode is stored as requestStatus. mode
     * is an Integer, so a null value is passed unchanged to the listeners and the event.
     */
    @Override
    public void openStatusPicker(Integer mode) {
        var event = new OpenStatusPickerEvent(mode);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.openStatusPicker(mode);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showContactEmail(String contactEmail) {
        var event = new ShowContactEmailEvent(contactEmail);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showContactEmail(contactEmail);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void openCategoryPicker(boolean fromRequestDetails, String categoryId) {
        // fromRequestDetails and categoryId are queued together and delivered to the views once.
        var event = new OpenCategoryPickerEvent(fromRequestDetails, categoryId);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.openCategoryPicker(fromRequestDetails, categoryId);
            }
            viewCommands.afterApply(event);
        }
    }

    @Override
    public void showCategory(String category) {
        // The chosen category is kept for replay, while openCategoryPicker is one-shot.
        var event = new ShowCategoryEvent(category);
        viewCommands.beforeApply(event);
        if (views != null && !views.isEmpty()) {
            for (var listener: views) {
                listener.showCategory(category);
            }
            viewCommands.afterApply(event);
        }
    }

    /**
     * Each nested command holds its call's arguments in public final fields, and its apply calls
     * the same view method again with them. The first constructor argument is the command's name.
     */
    public class ShowDescriptionEvent extends ViewCommand<RequestFormView> {
        public final String description;

        ShowDescriptionEvent(String description) {
            // A OneExecutionStateStrategy command is dropped after its first successful delivery.
            super("showDescription", OneExecutionStateStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showDescription(description);
        }
    }

    public class ShowEntryInstructionsEvent extends ViewCommand<RequestFormView> {
        public final String instructions;

        ShowEntryInstructionsEvent(String instructions) {
            super("showEntryInstructions", OneExecutionStateStrategy.class);
            this.instructions = instructions;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showEntryInstructions(instructions);
        }
    }

    /**
     * Status, staff message, title, save button, attachments, instructions text, editing lock and
     * category use AddToEndSingleStrategy. Every other form event uses OneExecutionStateStrategy.
     */
    public class ShowStatusEvent extends ViewCommand<RequestFormView> {
        public final String statusText;
        public final boolean visible;

        ShowStatusEvent(boolean visible, String statusText) {
            // AddToEndSingleStrategy matches earlier commands by class, so each new
            // ShowStatusEvent replaces the previous one whatever its arguments.
            super("showStatus", AddToEndSingleStrategy.class);
            this.visible = visible;
            this.statusText = statusText;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showStatus(visible, statusText);
        }
    }

    /**
     * The name is "openWaiverScreen", and dispatch calls openWaiverScreen.
     */
    public class OpenWaiverScreenEvent extends ViewCommand<RequestFormView> {
        /**
         * Held until the command is applied, which with no view attached can be well after
         * openWaiverScreen returns.
         */
        public final RepairRequest request;
        public final boolean isNewRequest;

        OpenWaiverScreenEvent(RepairRequest request, boolean isNewRequest) {
            super("openWaiverScreen", OneExecutionStateStrategy.class);
            this.request = request;
            this.isNewRequest = isNewRequest;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.openWaiverScreen(request, isNewRequest);
        }
    }

    /**
     * The name is "openAttachmentEditor", and dispatch calls openAttachmentEditor.
     */
    public class OpenAttachmentEditorEvent extends ViewCommand<RequestFormView> {
        public final Attachment attachment;

        OpenAttachmentEditorEvent(Attachment attachment) {
            super("openAttachmentEditor", OneExecutionStateStrategy.class);
            this.attachment = attachment;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.openAttachmentEditor(attachment);
        }
    }

    public class ShowPermissionToEnterEvent extends ViewCommand<RequestFormView> {
        public final boolean visible;
        /**
         * Holds the value that showPermissionToEnter received as selectedOption.
         */
        public final RequestPte requestPte;

        ShowPermissionToEnterEvent(boolean visible, RequestPte requestPte) {
            super("showPermissionToEnter", OneExecutionStateStrategy.class);
            this.visible = visible;
            this.requestPte = requestPte;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showPermissionToEnter(visible, requestPte);
        }
    }

    public class ShowStaffMessageEvent extends ViewCommand<RequestFormView> {
        public final String staffMessage;

        ShowStaffMessageEvent(String staffMessage) {
            super("showStaffMessage", AddToEndSingleStrategy.class);
            this.staffMessage = staffMessage;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showStaffMessage(staffMessage);
        }
    }

    public class ShowTitleEvent extends ViewCommand<RequestFormView> {
        public final String title;

        ShowTitleEvent(String title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showTitle(title);
        }
    }

    public class ShowSaveButtonEvent extends ViewCommand<RequestFormView> {
        public final boolean visible;

        ShowSaveButtonEvent(boolean visible) {
            super("showSaveButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showSaveButton(visible);
        }
    }

    public class ShowAttachmentsEvent extends ViewCommand<RequestFormView> {
        public final boolean visible;
        /**
         * This is the reference the caller passed in, assigned without a copy.
         */
        public final List<Attachment> attachments;
        public final boolean allowAttachControl;

        ShowAttachmentsEvent(boolean visible, List<Attachment> attachments,
                             boolean allowAttachControl) {
            super("showAttachments", AddToEndSingleStrategy.class);
            this.visible = visible;
            this.attachments = attachments;
            this.allowAttachControl = allowAttachControl;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showAttachments(visible, attachments, allowAttachControl);
        }
    }

    public class ShowValidationMessageEvent extends ViewCommand<RequestFormView> {
        public final String message;

        ShowValidationMessageEvent(String message) {
            super("showValidationMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showValidationMessage(message);
        }
    }

    public class ShowUrgencyEvent extends ViewCommand<RequestFormView> {
        public final boolean visible;
        /**
         * Holds the selectedOption passed to showUrgency.
         */
        public final RequestUrgency requestUrgency;

        ShowUrgencyEvent(boolean visible, RequestUrgency requestUrgency) {
            super("showUrgency", OneExecutionStateStrategy.class);
            this.visible = visible;
            this.requestUrgency = requestUrgency;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showUrgency(visible, requestUrgency);
        }
    }

    public class ShowInstructionsTextEvent extends ViewCommand<RequestFormView> {
        /**
         * text holds the first argument of showInstructionsText and boldText the second.
         */
        public final String text;
        public final String boldText;

        ShowInstructionsTextEvent(String text, String boldText) {
            super("showInstructionsText", AddToEndSingleStrategy.class);
            this.text = text;
            this.boldText = boldText;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showInstructionsText(text, boldText);
        }
    }

    public class ShowContactPhoneEvent extends ViewCommand<RequestFormView> {
        public final String contactPhone;

        ShowContactPhoneEvent(String contactPhone) {
            super("showContactPhone", OneExecutionStateStrategy.class);
            this.contactPhone = contactPhone;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showContactPhone(contactPhone);
        }
    }

    public class DisableEditingEvent extends ViewCommand<RequestFormView> {

        DisableEditingEvent() {
            // The command has no fields, so being present in the queue is the whole of the
            // replayed state.
            super("disableEditing", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.disableEditing();
        }
    }

    /**
     * The name is "saveRequestForm", but dispatch calls onRequestSaved.
     */
    public class SaveRequestFormEvent extends ViewCommand<RequestFormView> {

        SaveRequestFormEvent() {
            super("saveRequestForm", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.onRequestSaved();
        }
    }

    /**
     * requestStatus is an Integer and may be null. It is passed to openStatusPicker as is.
     */
    public class OpenStatusPickerEvent extends ViewCommand<RequestFormView> {

        /**
         * Holds the mode passed to openStatusPicker.
         */
        public final Integer requestStatus;

        OpenStatusPickerEvent(Integer requestStatus) {
            super("openStatusPicker", OneExecutionStateStrategy.class);
            this.requestStatus = requestStatus;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.openStatusPicker(requestStatus);
        }
    }

    public class ShowContactEmailEvent extends ViewCommand<RequestFormView> {

        public final String contactEmail;

        ShowContactEmailEvent(String email) {
            super("showContactEmail", OneExecutionStateStrategy.class);
            contactEmail = email;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showContactEmail(contactEmail);
        }
    }

    /**
     * categoryId holds the single category id given to openCategoryPicker.
     */
    public class OpenCategoryPickerEvent extends ViewCommand<RequestFormView> {

        public final boolean fromRequestDetails;
        /**
         * Holds the categoryId passed to openCategoryPicker, and apply passes it back in the same
         * position.
         */
        public final String categoryId;

        OpenCategoryPickerEvent(boolean fromRequestDetails, String categoryId) {
            super("openCategoryPicker", OneExecutionStateStrategy.class);
            this.fromRequestDetails = fromRequestDetails;
            this.categoryId = categoryId;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.openCategoryPicker(fromRequestDetails, categoryId);
        }
    }

    public class ShowCategoryEvent extends ViewCommand<RequestFormView> {

        public final String category;

        ShowCategoryEvent(String category) {
            // Kept for replay, so a reattached view shows the category from the last showCategory
            // call.
            super("showCategory", AddToEndSingleStrategy.class);
            this.category = category;
        }

        @Override
        public void apply(RequestFormView listener) {
            listener.showCategory(category);
        }
    }
}
