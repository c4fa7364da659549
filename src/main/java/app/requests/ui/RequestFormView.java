/*
 * Declares the display calls a request form accepts. They cover text fields, sections shown or
 * hidden by a visible flag (status, permission to enter, attachments, urgency), a save button and
 * an editing lock. RequestFormViewMulticaster implements it by queuing each call as a command and
 * passing it on to every attached view.
 */
package app.requests.ui;

import com.welravia.mainapp.requests.model.Attachment;
import com.welravia.mainapp.requests.model.RequestPte;
import com.welravia.mainapp.requests.model.RequestUrgency;

import java.util.List;

/**
 * View contract for the request form. RequestFormViewMulticaster also forwards openAttachmentEditor,
 * openWaiverScreen, onRequestSaved, openStatusPicker and openCategoryPicker, none of which are declared here.
 */
public interface RequestFormView extends RequestView {

    void showDescription(String description);

    void showEntryInstructions(String text);

    void showStatus(boolean visible, String status);

    void showPermissionToEnter(boolean visible, RequestPte requestPte);

    void showStaffMessage(String text);

    void showTitle(String title);

    void showSaveButton(boolean visible);

    /**
     * allowAttachControl travels with the list. The multicaster keeps only the newest call for
     * replay.
     */
    void showAttachments(boolean visible, List<Attachment> attachments, boolean allowAttachControl);

    void showValidationMessage(String message);

    void showUrgency(boolean visible, RequestUrgency selectedOption);

    void showInstructionsText(String text, String boldText);

    void showContactPhone(String contactPhone);

    void disableEditing();

    void showContactEmail(String contactEmail);

    void showCategory(String category);
}
