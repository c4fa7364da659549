/*
 * Declares the change-password screen's calls for the validation error, progress, keyboard, error
 * text and save-button state.
 */
package app.auth.view;

public interface ChangePasswordView extends PasswordNavigationView {

    void showConfirmNewPasswordValidationError();

    void showProgressIndicator(boolean show);

    void hideKeyboard();

    void showError(String message);

    void enableSaveButton(boolean enabled);
}
