/*
 * Lets Moxy supply LocalOffersFragment with its presenter. getPresenterFields returns one
 * PresenterBinding. providePresenter builds a presenter when Moxy holds none for the tag, and bind
 * then stores it in the fragment's presenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.offers.LocalOffersPresenter;

import java.util.ArrayList;
import java.util.List;

public class LocalOffersFragmentBinder extends PresenterBinder<LocalOffersFragment> {

    @Override
    public List<PresenterField<LocalOffersFragment>> getPresenterFields() {
        // One slot, since only one field is bound.
        final List<PresenterField<LocalOffersFragment>> res = new ArrayList<PresenterField<LocalOffersFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<LocalOffersFragment> {
        public PresenterBinding() {
            // Tag "presenter" and LOCAL scope tie the stored presenter to this fragment; the class
            // given must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, LocalOffersPresenter.class);
        }

        @Override
        public void bind(LocalOffersFragment target, MvpPresenter presenter) {
            // A presenter of a different type makes this cast throw ClassCastException.
            target.presenter = (LocalOffersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LocalOffersFragment target) {
            // Built with the no-argument constructor, so the target fragment is not consulted
            // here.
            return new LocalOffersPresenter();
        }
    }
}
