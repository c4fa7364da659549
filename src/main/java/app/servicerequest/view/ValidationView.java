/*
 * Adds showing a validation message string to NotesView's backToNotes callback.
 */
package app.servicerequest.view;

public interface ValidationView extends NotesView {
    void showValidationMessage(String validationMessage);
}
