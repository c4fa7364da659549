/*
 * Declares the calls a presenter makes on a change-password screen: errors, messages, progress,
 * keyboard, disabling inputs and save-button visibility, on top of the saved callback.
 */
package com.welravia.mainapp.profile.view;

public interface ChangePasswordView extends PasswordSavedView {
    void showConfirmNewPasswordValidationError();

    void showError(String title, String message);

    void showStaffMessage(String message);

    void showProgressIndicator(boolean inProgress);

    void showNewPasswordValidationError();

    void hideKeyboard();

    void disableViews();

    void updateSaveButtonVisibility(boolean visible);
}
