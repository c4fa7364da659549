/*
 * Gives Moxy a new NotificationPreferencesViewState on every call; the view state records view
 * commands so they can be replayed to views that attach later.
 */
package com.welravia.mainapp.profile.presenter;

import com.welravia.mainapp.profile.view.NotificationPreferencesViewState;

import moxy.MvpView;

public class ProfileNotificationsPresenter extends moxy.ViewStateProvider {
    /**
     * Creates a new view state instance.
     */
    @Override
    public moxy.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new NotificationPreferencesViewState();
    }
}
