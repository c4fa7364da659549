/*
 * Tells Moxy how to fill the presenter field of LocalOfferDetailsFragment. getPresenterFields
 * returns a single PresenterBinding. When Moxy has no presenter stored under the binding's tag, it
 * calls providePresenter to make one, then calls bind to assign it to the fragment.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.offers.LocalOfferDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class LocalOfferDetailsFragmentBinder extends PresenterBinder<LocalOfferDetailsFragment> {

    @Override
    public List<PresenterField<LocalOfferDetailsFragment>> getPresenterFields() {
        // Capacity 1 because exactly one presenter field is bound.
        final List<PresenterField<LocalOfferDetailsFragment>> res = new ArrayList<PresenterField<LocalOfferDetailsFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<LocalOfferDetailsFragment> {
        public PresenterBinding() {
            // The tag "presenter" with PresenterType.LOCAL scopes the stored presenter to this
            // fragment, and the class passed here must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, LocalOfferDetailsPresenter.class);
        }

        @Override
        public void bind(LocalOfferDetailsFragment target, MvpPresenter presenter) {
            // The cast fails with ClassCastException for any other presenter type, and the field
            // must stay non-private so this same-package assignment compiles.
            target.presenter = (LocalOfferDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LocalOfferDetailsFragment target) {
            // Construction is left to the fragment's own factory method, so the fragment decides
            // how the presenter is built.
            return target.createPresenter();
        }
    }
}
