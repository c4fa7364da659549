/*
 * Tells Moxy how to supply RequestProviderInfoFragment with a RequestProviderInfoPresenter.
 * getPresenterFields returns one PresenterBinding. providePresenter creates the presenter when
 * none is stored under its tag, and bind writes it into the requestProviderInfoPresenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestProviderInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class RequestProviderInfoFragmentBinder extends PresenterBinder<RequestProviderInfoFragment> {

    @Override
    public List<PresenterField<RequestProviderInfoFragment>> getPresenterFields() {
        // Sized for the one binding added.
        final List<PresenterField<RequestProviderInfoFragment>> res = new ArrayList<PresenterField<RequestProviderInfoFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<RequestProviderInfoFragment> {
        public PresenterBinding() {
            // The tag repeats the target field's name, and LOCAL scope keeps the presenter per
            // fragment; the class must agree with the cast in bind.
            super("requestProviderInfoPresenter", PresenterType.LOCAL, null, RequestProviderInfoPresenter.class);
        }

        @Override
        public void bind(RequestProviderInfoFragment target, MvpPresenter presenter) {
            // Throws ClassCastException for any other presenter type, and the field must remain
            // reachable from this package.
            target.requestProviderInfoPresenter = (RequestProviderInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestProviderInfoFragment target) {
            // The fragment's createPresenterInstance performs construction, so changes to how the
            // presenter is built belong there.
            return target.createPresenterInstance();
        }
    }
}
