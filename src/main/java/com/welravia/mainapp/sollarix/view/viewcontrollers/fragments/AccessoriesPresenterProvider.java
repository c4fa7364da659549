/*
 * Supplies SollarixAccessoriesFragment's presenter to the MVP delegate. getPresenterFields hands
 * over a single binding: its providePresenter builds the SollarixAccessoriesPresenter, and its
 * bind writes that presenter into the fragment. Because bind receives the presenter as an
 * argument, creation comes before assignment.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixAccessoriesPresenter;

import java.util.ArrayList;
import java.util.List;

public class AccessoriesPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixAccessoriesFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixAccessoriesFragment>> getPresenterFields() {
        // Lists exactly one binding, the one that fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixAccessoriesFragment>> _list = new ArrayList<>(1);
        _list.add(new AccessoriesPresenterBinding());
        return _list;
    }

    public class AccessoriesPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixAccessoriesFragment> {
        public AccessoriesPresenterBinding() {
            // This class must match the cast in bind(instance, presenter), or the assignment throws
            // ClassCastException.
            super("presenter", PresenterType.LOCAL, null, SollarixAccessoriesPresenter.class);
        }

        /**
         * Plain field write, so the fragment's presenter field must stay non-private and visible
         * from this package.
         */
        @Override
        public void bind(SollarixAccessoriesFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixAccessoriesPresenter) presenter;
        }

        /**
         * Construction is left to the fragment's createPresenter, so the fragment decides how the
         * presenter is built.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixAccessoriesFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
