/*
 * Wires ServiceFormDetailsFragment to a ServiceFormDetailsPresenter for Moxy. getPresenterFields
 * yields one PresenterBinding. providePresenter creates the presenter when Moxy has none for the
 * tag, and bind then assigns it to the fragment's presenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.services.ServiceFormDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class ServiceFormDetailsFragmentBinder extends PresenterBinder<ServiceFormDetailsFragment> {

    @Override
    public List<PresenterField<ServiceFormDetailsFragment>> getPresenterFields() {
        // Capacity 1 for the single binding.
        final List<PresenterField<ServiceFormDetailsFragment>> res = new ArrayList<PresenterField<ServiceFormDetailsFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<ServiceFormDetailsFragment> {
        public PresenterBinding() {
            // Tag "presenter" with LOCAL type scopes the stored presenter to this fragment; the
            // class given must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, ServiceFormDetailsPresenter.class);
        }

        @Override
        public void bind(ServiceFormDetailsFragment target, MvpPresenter presenter) {
            // A different presenter type here causes ClassCastException, and the field must stay
            // non-private for this assignment.
            target.presenter = (ServiceFormDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ServiceFormDetailsFragment target) {
            // Construction is handed to the fragment's createPresenter, so the fragment chooses
            // how the presenter is created.
            return target.createPresenter();
        }
    }
}
