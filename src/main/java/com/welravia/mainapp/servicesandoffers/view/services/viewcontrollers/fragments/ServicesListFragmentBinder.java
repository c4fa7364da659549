/*
 * Supplies ServicesListFragment with its presenter through Moxy. getPresenterFields returns one
 * PresenterBinding. providePresenter creates the presenter when none is stored under the tag, and
 * bind then assigns it to the fragment's presenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.services.ServicesListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ServicesListFragmentBinder extends PresenterBinder<ServicesListFragment> {

    @Override
    public List<PresenterField<ServicesListFragment>> getPresenterFields() {
        // Holds exactly the one binding added.
        final List<PresenterField<ServicesListFragment>> res = new ArrayList<PresenterField<ServicesListFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<ServicesListFragment> {
        public PresenterBinding() {
            // Tag "presenter" and LOCAL scope key the stored presenter to this fragment; the class
            // must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, ServicesListPresenter.class);
        }

        @Override
        public void bind(ServicesListFragment target, MvpPresenter presenter) {
            // A presenter of another type makes this cast throw ClassCastException.
            target.presenter = (ServicesListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ServicesListFragment target) {
            // Uses the no-argument constructor, so nothing is taken from the target fragment.
            return new ServicesListPresenter();
        }
    }
}
