/*
 * Gives Moxy a new LoginInfoViewState on every call, to hold and replay view commands for
 * attaching views.
 */
package com.welravia.mainapp.profile.presenter;

import com.welravia.mainapp.profile.view.LoginInfoViewState;

import moxy.MvpView;

public class ProfileInfoPresenter extends moxy.ViewStateProvider {

    @Override
    public moxy.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new LoginInfoViewState();
    }

}
