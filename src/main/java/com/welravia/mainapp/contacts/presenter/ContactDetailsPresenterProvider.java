package com.welravia.mainapp.contacts.presenter;

import contactsviews.ContactDetailsPresenter;

import app.presenter.registry.g_2;
import app.presenter.registry.k_2;

import x2.a_2;

/**
 * Returns a fresh ContactDetailsPresenter on every call; nothing is kept here.
 */
public class ContactDetailsPresenterProvider extends k_2 {

    @Override
    public a_2<? extends g_2> a() {
        return new ContactDetailsPresenter();
    }
}
