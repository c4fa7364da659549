/*
 * Gives Moxy the presenter wiring for ProvidersListFragment. getPresenterFields yields one
 * PresenterBinding. providePresenter creates the presenter when Moxy has none under the tag, and
 * bind assigns it to the fragment's presenter field.
 */
package com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.servicesandoffers.presenter.providers.ProvidersListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProvidersListFragmentBinder extends PresenterBinder<ProvidersListFragment> {

    @Override
    public List<PresenterField<ProvidersListFragment>> getPresenterFields() {
        // Holds exactly the one binding below.
        final List<PresenterField<ProvidersListFragment>> res = new ArrayList<PresenterField<ProvidersListFragment>>(1);
        res.add(new PresenterBinding());
        return res;
    }

    public class PresenterBinding extends PresenterField<ProvidersListFragment> {
        public PresenterBinding() {
            // LOCAL type with tag "presenter" keeps the stored presenter per fragment; the
            // declared class must agree with the cast in bind.
            super("presenter", PresenterType.LOCAL, null, ProvidersListPresenter.class);
        }

        @Override
        public void bind(ProvidersListFragment target, MvpPresenter presenter) {
            // A presenter of any other class makes this cast throw ClassCastException.
            target.presenter = (ProvidersListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProvidersListFragment target) {
            // Created through the no-argument constructor, so nothing is read from the target
            // fragment.
            return new ProvidersListPresenter();
        }
    }
}
