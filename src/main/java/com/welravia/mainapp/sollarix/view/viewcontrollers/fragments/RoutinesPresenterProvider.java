/*
 * Attaches a SollarixRoutinesPresenter to SollarixRoutinesFragment through a single MVP binding
 * that builds the presenter and then stores it in the fragment.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutinesPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutinesPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixRoutinesFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutinesFragment>> getPresenterFields() {
        // Holds one binding, which fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutinesFragment>> _list = new ArrayList<>(1);
        _list.add(new RoutinesPresenterBinding());
        return _list;
    }

    public class RoutinesPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixRoutinesFragment> {
        public RoutinesPresenterBinding() {
            // Keep SollarixRoutinesPresenter here in step with the cast in bind and the class
            // built below. LOCAL keeps one presenter per fragment.
            super("presenter", PresenterType.LOCAL, null, SollarixRoutinesPresenter.class);
        }

        /**
         * Assigns the fragment field directly, so that field must not be private.
         */
        @Override
        public void bind(SollarixRoutinesFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixRoutinesPresenter) presenter;
        }

        /**
         * No-argument construction; the fragment is not consulted.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixRoutinesFragment delegated) {
            return new SollarixRoutinesPresenter();
        }
    }
}
