package com.welravia.mainapp.contacts.presenter;

import contactsviews.ContactDirectoryPresenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

/**
 * Returns a fresh ContactDirectoryPresenter on every call; nothing is kept here.
 */
public class ContactDirectoryPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ContactDirectoryPresenter();
    }
}
