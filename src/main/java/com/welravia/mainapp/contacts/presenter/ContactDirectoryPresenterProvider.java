package com.welravia.mainapp.contacts.presenter;

import contactsviews.ContactDirectoryPresenter;

import app.presenter.registry.g_2;
import app.presenter.registry.k_2;

import x2.a_2;

/**
 * Returns a fresh ContactDirectoryPresenter on every call; nothing is kept here.
 */
public class ContactDirectoryPresenterProvider extends k_2 {

    @Override
    public a_2<? extends g_2> a() {
        return new ContactDirectoryPresenter();
    }
}
