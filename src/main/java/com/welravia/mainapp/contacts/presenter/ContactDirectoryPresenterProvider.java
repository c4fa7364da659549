package com.welravia.mainapp.contacts.presenter;

import com.welravia.mainapp.contacts.view.BuildingContactDetailsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

/**
 * Returns a fresh BuildingContactDetailsViewState on every call; nothing is kept here.
 */
public class ContactDirectoryPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BuildingContactDetailsViewState();
    }
}
