package com.welravia.mainapp.contacts.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.contacts.presenter.BuildingContactsPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.registry.d_2;
import app.presenter.registry.h_2;
import w2.a_2;

/**
 * Lists a single provider, which fills BuildingContactsFragment.presenter.
 */
public class BuildingContactsPresenterBinder extends h_2<BuildingContactsFragment> {

    /**
     * Builds a new one-element list on every call.
     */
    @Override
    public List<a_2<BuildingContactsFragment>> a() {
        List<a_2<BuildingContactsFragment>> fields = new ArrayList<>(1);
        fields.add(new BuildingContactsPresenterProvider());
        return fields;
    }

    public class BuildingContactsPresenterProvider extends a_2<BuildingContactsFragment> {
        public BuildingContactsPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, BuildingContactsPresenter.class);
        }

        /**
         * Unchecked cast: a presenter of any other class throws ClassCastException here.
         */
        @Override
        public void a(BuildingContactsFragment object, d_2 presenter) {
            object.presenter = (BuildingContactsPresenter) presenter;
        }

        /**
         * Creation is left to the fragment's createPresenter.
         */
        @Override
        public d_2<?> e(BuildingContactsFragment delegate) {
            return delegate.createPresenter();
        }
    }
}
