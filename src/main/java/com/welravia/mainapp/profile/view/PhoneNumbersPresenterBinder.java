/*
 * Tells Moxy how to create and inject the presenter for a PhoneNumbersView. It lists one binding,
 * which builds a PhoneNumbersPresenter and writes it into the view's presenter field.
 */
package com.welravia.mainapp.profile.view;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.profile.presenter.PhoneNumbersPresenter;
import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumbersPresenterBinder extends PresenterBinder<PhoneNumbersView> {
    @Override
    public List<PresenterField<PhoneNumbersView>> getPresenterFields() {
        // Sized for the single binding this binder returns.
        List<PresenterField<PhoneNumbersView>> bindings = new ArrayList<>(1);
        bindings.add(new PhoneNumbersPresenterBinding());
        return bindings;
    }




    public class PhoneNumbersPresenterBinding  extends PresenterField<PhoneNumbersView> {
        public PhoneNumbersPresenterBinding(){
            // The first argument is the name of the field that bind assigns.
            super("presenter", PresenterType.LOCAL, null, PhoneNumbersPresenter.class);

        }

        @Override
        public void bind(PhoneNumbersView target, MvpPresenter presenter) {
            // The cast expects a PhoneNumbersPresenter, the type named in the constructor and
            // built by providePresenter.
            target.presenter = (PhoneNumbersPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PhoneNumbersView target) {
            // Returns a fresh PhoneNumbersPresenter on every call, taking nothing from the target.
            return new PhoneNumbersPresenter();
        }
    }
}
