/*
 * Gives Moxy a new ProfileViewDispatcher on every call; it records view commands so they can be
 * replayed to views that attach later.
 */
package com.welravia.mainapp.profile.presenter;

import com.welravia.mainapp.profile.view.ProfileViewDispatcher;

import moxy.MvpView;

public class ProfileSettingsPresenter extends moxy.ViewStateProvider {
    /**
     * Creates a new view state instance.
     */
    @Override
    public moxy.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new ProfileViewDispatcher();
    }
}
