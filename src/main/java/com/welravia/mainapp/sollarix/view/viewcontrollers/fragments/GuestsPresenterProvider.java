/*
 * Connects SollarixGuestsFragment with a SollarixGuestsPresenter. The delegate reads the single
 * binding and has providePresenter build the presenter. It then hands the presenter to bind, which
 * stores it in the fragment's presenter field and keeps it LOCAL to this fragment.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixGuestsPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuestsPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixGuestsFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixGuestsFragment>> getPresenterFields() {
        // One binding only; it fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixGuestsFragment>> _list = new ArrayList<>(1);
        _list.add(new GuestsPresenterBinding());
        return _list;
    }

    public class GuestsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixGuestsFragment> {
        public GuestsPresenterBinding() {
            // SollarixGuestsPresenter here must match the cast in bind(instance, presenter), or a
            // ClassCastException follows.
            super("presenter", PresenterType.LOCAL, null, SollarixGuestsPresenter.class);
        }

        /**
         * Stores the presenter straight into the fragment field, so that field needs package or
         * wider access.
         */
        @Override
        public void bind(SollarixGuestsFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixGuestsPresenter) presenter;
        }

        /**
         * Built with the no-argument constructor; the fragment passed in is not consulted.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixGuestsFragment delegated) {
            return new SollarixGuestsPresenter();
        }
    }
}
