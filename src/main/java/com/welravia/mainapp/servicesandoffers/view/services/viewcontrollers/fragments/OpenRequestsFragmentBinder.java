/*
 * Provides Moxy with the binding that fills OpenRequestsFragment's presenter field.
 * getPresenterFields returns one PresenterBinding. Its providePresenter creates the presenter when
 * none is stored for the tag, and bind assigns the result to the fragment.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.services.OpenRequestsPresenter;

import java.util.ArrayList;
import java.util.List;

public class OpenRequestsFragmentBinder extends PresenterBinder<OpenRequestsFragment> {

    @Override
    public List<PresenterField<OpenRequestsFragment>> getPresenterFields() {
        // One slot for the single binding.
        final List<PresenterField<OpenRequestsFragment>> res = new ArrayList<PresenterField<OpenRequestsFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<OpenRequestsFragment> {
        public PresenterBinding() {
            // Tag "presenter" and LOCAL type keep the stored presenter per fragment; the class
            // given must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, OpenRequestsPresenter.class);
        }

        @Override
        public void bind(OpenRequestsFragment target, MvpPresenter presenter) {
            // A presenter of the wrong type causes a ClassCastException here.
            target.presenter = (OpenRequestsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OpenRequestsFragment target) {
            // Built through the no-argument constructor, so the target argument goes unused.
            return new OpenRequestsPresenter();
        }
    }
}
