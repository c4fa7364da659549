/*
 * Adds validation and instruction text calls to the comments view.
 */
package app.bulletinboard.view;

public interface CommentsFormView extends CommentsView2 {
    void showValidationMessage(String message);

    void showInstruction(String message);
}
