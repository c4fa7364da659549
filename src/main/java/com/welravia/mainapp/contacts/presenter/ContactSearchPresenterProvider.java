package com.welravia.mainapp.contacts.presenter;

import contactsviews.ContactSearchPresenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

/**
 * Returns a fresh ContactSearchPresenter on every call; nothing is kept here.
 */
public class ContactSearchPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ContactSearchPresenter();
    }
}
