/*
 * Supplies DisclaimerFragment with its presenter through Moxy. getPresenterFields returns one
 * PresenterBinding. providePresenter creates the presenter when none is stored under the tag,
 * after which bind assigns it to the fragment's presenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.services.DisclaimerPresenter;

import java.util.ArrayList;
import java.util.List;

public class DisclaimerFragmentBinder extends PresenterBinder<DisclaimerFragment> {

    @Override
    public List<PresenterField<DisclaimerFragment>> getPresenterFields() {
        // Capacity 1 for the single bound field.
        final List<PresenterField<DisclaimerFragment>> res = new ArrayList<PresenterField<DisclaimerFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<DisclaimerFragment> {
        public PresenterBinding() {
            // Tag "presenter" with LOCAL scope ties the stored presenter to this fragment; the
            // class must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, DisclaimerPresenter.class);
        }

        @Override
        public void bind(DisclaimerFragment target, MvpPresenter presenter) {
            // Throws ClassCastException for any other presenter type.
            target.presenter = (DisclaimerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DisclaimerFragment target) {
            // Uses the no-argument constructor, so the target fragment plays no part in building
            // the presenter.
            return new DisclaimerPresenter();
        }
    }
}
