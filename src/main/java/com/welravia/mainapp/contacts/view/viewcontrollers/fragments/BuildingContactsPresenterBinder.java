/*
 * Registers with Moxy the single presenter of a BuildingContactsFragment. getPresenterFields
 * returns one LOCAL field tagged "presenter". Its providePresenter defers to the fragment's
 * createPresenter(), and bind casts the result to BuildingContactsPresenter and assigns it to the
 * fragment's presenter field.
 */
package com.welravia.mainapp.contacts.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.contacts.presenter.BuildingContactsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class BuildingContactsPresenterBinder extends PresenterBinder<BuildingContactsFragment> {

    @Override
    public List<PresenterField<BuildingContactsFragment>> getPresenterFields() {
        List<PresenterField<BuildingContactsFragment>> fields = new ArrayList<>(1);
        fields.add(new BuildingContactsPresenterProvider());
        return fields;
    }

    public class BuildingContactsPresenterProvider extends PresenterField<BuildingContactsFragment> {
        public BuildingContactsPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, BuildingContactsPresenter.class);
        }

        @Override
        public void bind(BuildingContactsFragment object, MvpPresenter presenter) {
            object.presenter = (BuildingContactsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BuildingContactsFragment delegate) {
            // Whatever the fragment's createPresenter() returns is what bind() later receives and
            // casts, so it must be a BuildingContactsPresenter.
            return delegate.createPresenter();
        }
    }
}
