package app.requests.ui;

import com.welravia.mainapp.requests.model.Attachment;
import com.welravia.mainapp.requests.model.RepairRequest;
import com.welravia.mainapp.requests.model.RequestPte;
import com.welravia.mainapp.requests.model.RequestUrgency;

import java.util.List;
import viewstate.BaseEvent;
import viewstate.BaseMulticaster;
import viewstrategy.StickyEvent;
import viewstrategy.TransientEvent;

/**
 * Forwards each RequestFormView call to every registered listener and also hands the call to the
 * tracker as an event object. Every method keeps the same order: build the event, begin it, call
 * the listeners, end it.
 */
public class RequestFormViewMulticaster extends BaseMulticaster<RequestFormView> implements RequestFormView {

    @Override
    public void showDescription(String description) {
        var event = new ShowDescriptionEvent(description);
        // begin runs before the listener check, so the tracker receives every call whether or not
        // a listener is registered.
        tracker.begin(event);
        // A null listener list and an empty one are treated alike: no listener is called.
        if (listeners != null && !listeners.isEmpty()) {
            // Listeners are called in the list's iteration order with identical arguments. An
            // exception from one listener stops the loop, so later listeners are not called and
            // end is skipped.
            for (var listener: listeners) {
                listener.showDescription(description);
            }
            // end is reached only when at least one listener was called. With a null or empty list
            // the event is begun and never ended. New methods should keep this begin, fan-out, end
            // order.
            tracker.end(event);
        }
    }

    @Override
    public void showEntryInstructions(String instructions) {
        var event = new ShowEntryInstructionsEvent(instructions);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showEntryInstructions(instructions);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showStatus(boolean visible, String statusText) {
        var event = new ShowStatusEvent(visible, statusText);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showStatus(visible, statusText);
            }
            tracker.end(event);
        }
    }

    /**
     * showRequest is recorded as an OpenAttachmentEditorEvent. Its dispatch calls showRequest
     * again with the same attachment.
     */
    @Override
    public void showRequest(Attachment attachment) {
        var event = new OpenAttachmentEditorEvent(attachment);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showRequest(attachment);
            }
            tracker.end(event);
        }
    }

    /**
     * showRequestStatus is recorded as an OpenWaiverScreenEvent. The request is stored in that
     * event's waiver field.
     */
    @Override
    public void showRequestStatus(RepairRequest waiver, boolean acceptanceRequired) {
        var event = new OpenWaiverScreenEvent(waiver, acceptanceRequired);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showRequestStatus(waiver, acceptanceRequired);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showPermissionToEnter(boolean visible, RequestPte selectedOption) {
        var event = new ShowPermissionToEnterEvent(visible, selectedOption);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showPermissionToEnter(visible, selectedOption);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showStaffMessage(String message) {
        var event = new ShowStaffMessageEvent(message);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showStaffMessage(message);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showTitle(String title) {
        var event = new ShowTitleEvent(title);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showTitle(title);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showSaveButton(boolean visible) {
        var event = new ShowSaveButtonEvent(visible);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showSaveButton(visible);
            }
            tracker.end(event);
        }
    }

    /**
     * The event keeps the attachments list reference as passed. Changes the caller makes to the
     * list later will appear when the event is dispatched.
     */
    @Override
    public void showAttachments(boolean visible, List<Attachment> attachments, boolean allowAttachControl) {
        var event = new ShowAttachmentsEvent(visible, attachments, allowAttachControl);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showAttachments(visible, attachments, allowAttachControl);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showValidationMessage(String message) {
        var event = new ShowValidationMessageEvent(message);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showValidationMessage(message);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showUrgency(boolean visible, RequestUrgency selectedOption) {
        var event = new ShowUrgencyEvent(visible, selectedOption);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showUrgency(visible, selectedOption);
            }
            tracker.end(event);
        }
    }

    /**
     * primary is stored as the event's text and secondary as its boldText. Swapping the arguments
     * would swap them on replay.
     */
    @Override
    public void showInstructionsText(String primary, String secondary) {
        var event = new ShowInstructionsTextEvent(primary, secondary);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showInstructionsText(primary, secondary);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showContactPhone(String contactPhone) {
        var event = new ShowContactPhoneEvent(contactPhone);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showContactPhone(contactPhone);
            }
            tracker.end(event);
        }
    }

    @Override
    public void disableEditing() {
        var event = new DisableEditingEvent();
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.disableEditing();
            }
            tracker.end(event);
        }
    }

    /**
     * refresh is recorded as a SaveRequestFormEvent named "saveRequestForm". Dispatching it calls
     * refresh and nothing else.
     */
    @Override
    public void refresh() {
        var event = new SaveRequestFormEvent();
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.refresh();
            }
            tracker.end(event);
        }
    }

    /**
     * showPage is recorded as an OpenStatusPickerEvent, and mode is stored as requestStatus. mode
     * is an Integer, so a null value is passed unchanged to the listeners and the event.
     */
    @Override
    public void showPage(Integer mode) {
        var event = new OpenStatusPickerEvent(mode);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showPage(mode);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showContactEmail(String contactEmail) {
        var event = new ShowContactEmailEvent(contactEmail);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showContactEmail(contactEmail);
            }
            tracker.end(event);
        }
    }

    @Override
    public void openCategoryPicker(boolean visible, String category) {
        var event = new OpenCategoryPickerEvent(visible, category);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.openCategoryPicker(visible, category);
            }
            tracker.end(event);
        }
    }

    @Override
    public void showCategory(String category) {
        var event = new ShowCategoryEvent(category);
        tracker.begin(event);
        if (listeners != null && !listeners.isEmpty()) {
            for (var listener: listeners) {
                listener.showCategory(category);
            }
            tracker.end(event);
        }
    }

    /**
     * The event classes are inner, not static, so each instance holds a reference to its
     * multicaster. Their constructors are package-private, so only code in this package creates
     * them. The first super argument is the event's name and the second its kind. dispatch repeats
     * the original call on a single listener with the stored arguments.
     */
    public class ShowDescriptionEvent extends BaseEvent<RequestFormView> {
        public final String description;

        ShowDescriptionEvent(String description) {
            super("showDescription", TransientEvent.class);
            this.description = description;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showDescription(description);
        }
    }

    public class ShowEntryInstructionsEvent extends BaseEvent<RequestFormView> {
        public final String instructions;

        ShowEntryInstructionsEvent(String instructions) {
            super("showEntryInstructions", TransientEvent.class);
            this.instructions = instructions;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showEntryInstructions(instructions);
        }
    }

    /**
     * Status, staff message, title, save button, attachments, instructions text, editing lock and
     * category use StickyEvent. Every other form event uses TransientEvent.
     */
    public class ShowStatusEvent extends BaseEvent<RequestFormView> {
        public final String statusText;
        public final boolean visible;

        ShowStatusEvent(boolean visible, String statusText) {
            super("showStatus", StickyEvent.class);
            this.visible = visible;
            this.statusText = statusText;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showStatus(visible, statusText);
        }
    }

    /**
     * The name is "openWaiverScreen", but dispatch calls showRequestStatus.
     */
    public class OpenWaiverScreenEvent extends BaseEvent<RequestFormView> {
        public final RepairRequest waiver;
        public final boolean acceptanceRequired;

        OpenWaiverScreenEvent(RepairRequest waiver, boolean acceptanceRequired) {
            super("openWaiverScreen", TransientEvent.class);
            this.waiver = waiver;
            this.acceptanceRequired = acceptanceRequired;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showRequestStatus(waiver, acceptanceRequired);
        }
    }

    /**
     * The name is "openAttachmentEditor", but dispatch calls showRequest.
     */
    public class OpenAttachmentEditorEvent extends BaseEvent<RequestFormView> {
        public final Attachment attachment;

        OpenAttachmentEditorEvent(Attachment attachment) {
            super("openAttachmentEditor", TransientEvent.class);
            this.attachment = attachment;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showRequest(attachment);
        }
    }

    public class ShowPermissionToEnterEvent extends BaseEvent<RequestFormView> {
        public final boolean visible;
        public final RequestPte requestPte;

        ShowPermissionToEnterEvent(boolean visible, RequestPte requestPte) {
            super("showPermissionToEnter", TransientEvent.class);
            this.visible = visible;
            this.requestPte = requestPte;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showPermissionToEnter(visible, requestPte);
        }
    }

    /**
     * This one is sticky. The list multicaster's event with the same simple name is transient;
     * they are separate inner classes.
     */
    public class ShowStaffMessageEvent extends BaseEvent<RequestFormView> {
        public final String staffMessage;

        ShowStaffMessageEvent(String staffMessage) {
            super("showStaffMessage", StickyEvent.class);
            this.staffMessage = staffMessage;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showStaffMessage(staffMessage);
        }
    }

    public class ShowTitleEvent extends BaseEvent<RequestFormView> {
        public final String title;

        ShowTitleEvent(String title) {
            super("showTitle", StickyEvent.class);
            this.title = title;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showTitle(title);
        }
    }

    public class ShowSaveButtonEvent extends BaseEvent<RequestFormView> {
        public final boolean visible;

        ShowSaveButtonEvent(boolean visible) {
            super("showSaveButton", StickyEvent.class);
            this.visible = visible;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showSaveButton(visible);
        }
    }

    public class ShowAttachmentsEvent extends BaseEvent<RequestFormView> {
        public final boolean visible;
        public final List<Attachment> attachments;
        public final boolean allowAttachControl;

        ShowAttachmentsEvent(boolean visible, List<Attachment> attachments,
                             boolean allowAttachControl) {
            super("showAttachments", StickyEvent.class);
            this.visible = visible;
            this.attachments = attachments;
            this.allowAttachControl = allowAttachControl;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showAttachments(visible, attachments, allowAttachControl);
        }
    }

    public class ShowValidationMessageEvent extends BaseEvent<RequestFormView> {
        public final String message;

        ShowValidationMessageEvent(String message) {
            super("showValidationMessage", TransientEvent.class);
            this.message = message;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showValidationMessage(message);
        }
    }

    public class ShowUrgencyEvent extends BaseEvent<RequestFormView> {
        public final boolean visible;
        public final RequestUrgency requestUrgency;

        ShowUrgencyEvent(boolean visible, RequestUrgency requestUrgency) {
            super("showUrgency", TransientEvent.class);
            this.visible = visible;
            this.requestUrgency = requestUrgency;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showUrgency(visible, requestUrgency);
        }
    }

    /**
     * text and boldText receive the multicaster's primary and secondary arguments, in that order.
     */
    public class ShowInstructionsTextEvent extends BaseEvent<RequestFormView> {
        public final String text;
        public final String boldText;

        ShowInstructionsTextEvent(String text, String boldText) {
            super("showInstructionsText", StickyEvent.class);
            this.text = text;
            this.boldText = boldText;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showInstructionsText(text, boldText);
        }
    }

    public class ShowContactPhoneEvent extends BaseEvent<RequestFormView> {
        public final String contactPhone;

        ShowContactPhoneEvent(String contactPhone) {
            super("showContactPhone", TransientEvent.class);
            this.contactPhone = contactPhone;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showContactPhone(contactPhone);
        }
    }

    public class DisableEditingEvent extends BaseEvent<RequestFormView> {

        DisableEditingEvent() {
            super("disableEditing", StickyEvent.class);
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.disableEditing();
        }
    }

    /**
     * The name is "saveRequestForm", but dispatch calls refresh.
     */
    public class SaveRequestFormEvent extends BaseEvent<RequestFormView> {

        SaveRequestFormEvent() {
            super("saveRequestForm", TransientEvent.class);
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.refresh();
        }
    }

    /**
     * requestStatus is an Integer and may be null. It is passed to showPage as is.
     */
    public class OpenStatusPickerEvent extends BaseEvent<RequestFormView> {

        public final Integer requestStatus;

        OpenStatusPickerEvent(Integer requestStatus) {
            super("openStatusPicker", TransientEvent.class);
            this.requestStatus = requestStatus;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showPage(requestStatus);
        }
    }

    public class ShowContactEmailEvent extends BaseEvent<RequestFormView> {

        public final String contactEmail;

        ShowContactEmailEvent(String email) {
            super("showContactEmail", TransientEvent.class);
            contactEmail = email;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showContactEmail(contactEmail);
        }
    }

    /**
     * categoryList holds the single category string given to openCategoryPicker.
     */
    public class OpenCategoryPickerEvent extends BaseEvent<RequestFormView> {

        public final boolean visible;
        public final String categoryList;

        OpenCategoryPickerEvent(boolean visible, String categoryList) {
            super("openCategoryPicker", TransientEvent.class);
            this.visible = visible;
            this.categoryList = categoryList;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.openCategoryPicker(visible, categoryList);
        }
    }

    public class ShowCategoryEvent extends BaseEvent<RequestFormView> {

        public final String category;

        ShowCategoryEvent(String category) {
            super("showCategory", StickyEvent.class);
            this.category = category;
        }

        @Override
        public void dispatch(RequestFormView listener) {
            listener.showCategory(category);
        }
    }
}
