/*
 * Binds a LocalOfferProviderInfoPresenter into OfferProviderInfoFragment for Moxy.
 * getPresenterFields exposes one PresenterBinding. Moxy uses its providePresenter to create the
 * presenter when none is stored under the tag, then calls bind to place it in the fragment's
 * localOfferProviderInfoPresenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.offers.LocalOfferProviderInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class LocalOfferProviderInfoFragmentBinder extends PresenterBinder<OfferProviderInfoFragment> {

    @Override
    public List<PresenterField<OfferProviderInfoFragment>> getPresenterFields() {
        // Sized for the single binding added next.
        final List<PresenterField<OfferProviderInfoFragment>> res = new ArrayList<PresenterField<OfferProviderInfoFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<OfferProviderInfoFragment> {
        public PresenterBinding() {
            // The tag repeats the target field's name, and LOCAL keeps the presenter scoped to
            // this fragment; the class argument has to agree with the cast in bind.
            super("localOfferProviderInfoPresenter", PresenterType.LOCAL, null, LocalOfferProviderInfoPresenter.class);
        }

        @Override
        public void bind(OfferProviderInfoFragment target, MvpPresenter presenter) {
            // Any presenter of another type raises ClassCastException here, and the field must
            // remain reachable from this package.
            target.localOfferProviderInfoPresenter = (LocalOfferProviderInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OfferProviderInfoFragment target) {
            // The fragment's createPresenterInstance builds the presenter, so changes to its
            // construction belong in the fragment.
            return target.createPresenterInstance();
        }
    }
}
