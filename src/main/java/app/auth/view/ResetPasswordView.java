/*
 * Declares the reset-password screen's progress, keyboard, submit-button and error calls.
 */
package app.auth.view;

public interface ResetPasswordView extends ResetPasswordLinkSentView {

    void showProgressIndicator(boolean show);

    void hideKeyboard();

    void enableSubmitButton(boolean enabled);

    void showError(String message);
}
