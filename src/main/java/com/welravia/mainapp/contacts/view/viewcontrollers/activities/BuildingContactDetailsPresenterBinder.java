/*
 * Registers with Moxy the single presenter of a BuildingContactDetailsActivity. The one field in
 * the returned list is LOCAL and tagged "presenter". providePresenter asks the activity's
 * createPresenter() for the instance, and bind casts it to BuildingContactDetailsPresenter and
 * assigns the activity's presenter field.
 */
package com.welravia.mainapp.contacts.view.viewcontrollers.activities;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.contacts.presenter.BuildingContactDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class BuildingContactDetailsPresenterBinder extends PresenterBinder<BuildingContactDetailsActivity> {

    @Override
    public List<PresenterField<BuildingContactDetailsActivity>> getPresenterFields() {
        List<PresenterField<BuildingContactDetailsActivity>> fields = new ArrayList<>(1);
        fields.add(new ContactDetailsPresenterProvider());
        return fields;
    }

    public class ContactDetailsPresenterProvider extends PresenterField<BuildingContactDetailsActivity> {
        public ContactDetailsPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, BuildingContactDetailsPresenter.class);
        }

        @Override
        public void bind(BuildingContactDetailsActivity object, MvpPresenter presenter) {
            // The cast throws ClassCastException if createPresenter() handed back any other
            // MvpPresenter type, so both methods must agree on the class.
            object.presenter = (BuildingContactDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BuildingContactDetailsActivity delegate) {
            return delegate.createPresenter();
        }
    }
}
