/*
 * Provides SollarixRoutineDetailsFragment with its SollarixRoutineDetailsPresenter. The single
 * binding has the fragment create the presenter, and bind stores it in the fragment's presenter
 * field.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.sollarix.presenter.SollarixRoutineDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutineDetailsPresenterProvider extends com.arellomobile.mvp.PresenterBinder<SollarixRoutineDetailsFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineDetailsFragment>> getPresenterFields() {
        // Holds a single binding, which fills presenter.
        List<com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineDetailsFragment>> _list = new ArrayList<>(1);
        _list.add(new RoutineDetailsPresenterBinding());
        return _list;
    }

    public class RoutineDetailsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SollarixRoutineDetailsFragment> {
        public RoutineDetailsPresenterBinding() {
            // The class here should agree with the cast in bind. LOCAL scopes the presenter to
            // this fragment, and null leaves it without a presenter id.
            super("presenter", PresenterType.LOCAL, null, SollarixRoutineDetailsPresenter.class);
        }

        /**
         * The fragment's presenter field must be non-private, since it is assigned directly.
         */
        @Override
        public void bind(SollarixRoutineDetailsFragment instance, moxy.MvpPresenter presenter) {
            instance.presenter = (SollarixRoutineDetailsPresenter) presenter;
        }

        /**
         * The fragment's createPresenter builds the instance, so its construction details live
         * there.
         */
        @Override
        public moxy.MvpPresenter<?> providePresenter(SollarixRoutineDetailsFragment delegated) {
            return delegated.createPresenter();
        }
    }
}
