/*
 * Adds the calls that fill in the edit screen's fields to InstructionEditView.
 * InstructionEditBroadcaster implements every method declared here or in InstructionEditView.
 */
package frontdesk;

public interface InstructionEditListener extends InstructionEditView {

    public void showInstructionPhoto(String photo, boolean isEditable);

    public void showInstructionType(String type);

    public void showInstructionExpirationDate(String text);

    public void showInstructionDescription(CharSequence text);

    public void showStaffMessage(String staffMessage);

    public void showTitle(String title);

    /**
     * The broadcaster names this flag visible, and it sets the save button's visibility.
     */
    public void showSaveButton(boolean canSave);

    public void showTypeComments(String type, String description);

    public void showValidationMessage(String message);

    public void disableEditing();

    public void showInstructionStartDate(String text);
}
