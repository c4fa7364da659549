package com.welravia.mainapp.profile.view;

/**
 * SettingsView inherits these, so SettingsViewDispatcher forwards both navigation calls.
 */
public interface ProfileNavigationView extends moxy.MvpView, x3.d_2 {

    void navigateToContacts();

    void onUserFeedbackSent();
}
