package com.welravia.mainapp.profile.view;

/**
 * SettingsView inherits these, so SettingsViewDispatcher forwards both navigation calls.
 */
public interface ProfileNavigationView extends v2.g_2, x3.d_2 {

    void navigateToContacts();

    void onUserFeedbackSent();
}
