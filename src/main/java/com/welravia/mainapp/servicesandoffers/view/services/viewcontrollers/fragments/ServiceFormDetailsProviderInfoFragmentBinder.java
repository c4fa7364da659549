/*
 * Binds a ServiceFormDetailsProviderInfoPresenter into ServiceFormProviderInfoFragment for Moxy.
 * getPresenterFields returns one PresenterBinding. Its providePresenter creates the presenter when
 * none is stored under the tag, and bind writes the presenter into the fragment's
 * serviceFormDetailsProviderInfoPresenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.services.ServiceFormDetailsProviderInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class ServiceFormDetailsProviderInfoFragmentBinder extends PresenterBinder<ServiceFormProviderInfoFragment> {

    @Override
    public List<PresenterField<ServiceFormProviderInfoFragment>> getPresenterFields() {
        // One slot, matching the single binding.
        final List<PresenterField<ServiceFormProviderInfoFragment>> res = new ArrayList<PresenterField<ServiceFormProviderInfoFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<ServiceFormProviderInfoFragment> {
        public PresenterBinding() {
            // The tag equals the target field's name, and LOCAL scope ties the stored presenter to
            // this fragment; the class argument must agree with the cast in bind.
            super("serviceFormDetailsProviderInfoPresenter", PresenterType.LOCAL, null, ServiceFormDetailsProviderInfoPresenter.class);
        }

        @Override
        public void bind(ServiceFormProviderInfoFragment target, MvpPresenter presenter) {
            // Any other presenter type throws ClassCastException here, and the field must stay
            // visible to this package.
            target.serviceFormDetailsProviderInfoPresenter = (ServiceFormDetailsProviderInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ServiceFormProviderInfoFragment target) {
            // The fragment's createPresenterInstance builds the presenter, so the fragment owns
            // how it is constructed.
            return target.createPresenterInstance();
        }
    }
}
