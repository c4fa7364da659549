package com.welravia.mainapp.contacts.presenter;

import com.welravia.mainapp.contacts.view.BuildingContactsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

/**
 * Returns a fresh BuildingContactsViewState on every call; nothing is kept here.
 */
public class ContactSearchPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BuildingContactsViewState();
    }
}
