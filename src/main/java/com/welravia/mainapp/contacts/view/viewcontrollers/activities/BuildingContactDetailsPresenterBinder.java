package com.welravia.mainapp.contacts.view.viewcontrollers.activities;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.contacts.presenter.BuildingContactDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;
import w2.a_2;

/**
 * Lists a single provider, which fills BuildingContactDetailsActivity.presenter.
 */
public class BuildingContactDetailsPresenterBinder extends h_2<BuildingContactDetailsActivity> {

    /**
     * Builds a new one-element list on every call.
     */
    @Override
    public List<a_2<BuildingContactDetailsActivity>> a() {
        List<a_2<BuildingContactDetailsActivity>> fields = new ArrayList<>(1);
        fields.add(new ContactDetailsPresenterProvider());
        return fields;
    }

    public class ContactDetailsPresenterProvider extends a_2<BuildingContactDetailsActivity> {
        public ContactDetailsPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, BuildingContactDetailsPresenter.class);
        }

        /**
         * Unchecked cast: a presenter of any other class throws ClassCastException here.
         */
        @Override
        public void a(BuildingContactDetailsActivity object, d_2 presenter) {
            object.presenter = (BuildingContactDetailsPresenter) presenter;
        }

        /**
         * Creation is left to the activity's createPresenter.
         */
        @Override
        public d_2<?> e(BuildingContactDetailsActivity delegate) {
            return delegate.createPresenter();
        }
    }
}
