/*
 * Gives Moxy a new SettingsViewDispatcher on every call; it records view commands so they can be
 * replayed to views that attach later.
 */
package com.welravia.mainapp.profile.presenter;

import com.welravia.mainapp.profile.view.SettingsViewDispatcher;

import moxy.MvpView;

public class ProfilePhotoPresenter extends moxy.ViewStateProvider {
    /**
     * Creates a new view state instance.
     */
    @Override
    public moxy.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new SettingsViewDispatcher();
    }
}
