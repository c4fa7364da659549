package com.welravia.mainapp.contacts.presenter;

import com.welravia.mainapp.contacts.view.DirectionViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

/**
 * Returns a fresh DirectionViewState on every call; nothing is kept here.
 */
public class ContactDetailsPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DirectionViewState();
    }
}
