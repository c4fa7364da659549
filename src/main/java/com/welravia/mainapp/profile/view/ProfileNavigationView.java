/*
 * Adds two navigation callbacks to a Moxy view; SettingsView extends it.
 */
package com.welravia.mainapp.profile.view;

public interface ProfileNavigationView extends moxy.MvpView, contract.AmenityModuleContract {

    void navigateToContacts();

    void onUserFeedbackSent();
}
