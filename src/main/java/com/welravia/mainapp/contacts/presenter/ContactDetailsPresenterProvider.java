package com.welravia.mainapp.contacts.presenter;

import contactsviews.ContactDetailsPresenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

/**
 * Returns a fresh ContactDetailsPresenter on every call; nothing is kept here.
 */
public class ContactDetailsPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ContactDetailsPresenter();
    }
}
