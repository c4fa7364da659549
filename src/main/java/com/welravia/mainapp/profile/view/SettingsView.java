/*
 * Adds six settings-screen calls to those inherited from ProfileNavigationView, each recorded by
 * SettingsViewDispatcher.
 */
package com.welravia.mainapp.profile.view;

public interface SettingsView extends ProfileNavigationView {

    void showProgressIndicator(boolean visible);

    void showSaveButton(boolean visible);

    void hideKeyboard();

    void rateOnGooglePlay();

    void showError(String errorMessage);

    void showEmail(String email);
}
